/*
 * Collects a flow in the owner's lifecycle scope, so collection ends for good when the owner is
 * destroyed.
 */
package flows

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/** Collects a flow while its owner is started. */
object FlowObserver {
    fun <T> observe(owner: LifecycleOwner, flow: Flow<T>, onEach: (T) -> Unit) {
        // repeatOnLifecycle cancels collection on stop and starts a new collection on each start.
        owner.lifecycleScope.launch { owner.repeatOnLifecycle(Lifecycle.State.STARTED) { flow.collect { onEach(it) } } }
    }
}

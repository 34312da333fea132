/*
 * Keeps one state provider for each lifecycle owner and drops it when that owner is destroyed.
 */
package registry

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/** The flow state of each started screen, read when asked for, until the screen is destroyed. */
object StateRegistry {
    private val providers = mutableMapOf<LifecycleOwner, () -> Any?>()

    fun register(owner: LifecycleOwner, state: () -> Any?) {
        // put returns the previous provider, so the destroy observer is added only on the first
        // registration; registering again just swaps the provider.
        if (providers.put(owner, state) == null) {
            owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) { providers.remove(owner) }
            })
        }
    }

    fun state(owner: LifecycleOwner): Any? = providers[owner]?.invoke()
}

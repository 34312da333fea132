package flows

import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.flow.Flow

/** Collects [flow] while this owner is started. */
fun <T> LifecycleOwner.collect(flow: Flow<T>, onEach: (T) -> Unit) = FlowObserver.observe(this, flow, onEach)

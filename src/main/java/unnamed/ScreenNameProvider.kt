/*
 * Lets a screen give its name for analytics, and starts lifecycle-bound event collection through
 * FlowObserver.
 */
package unnamed

import androidx.lifecycle.LifecycleOwner
import flows.FlowObserver
import kotlinx.coroutines.flow.Flow

/** A screen that names itself for the analytics. */
interface ScreenNameProvider {
    /**
     * The name reported for this screen in analytics.
     */
    fun screenName(): String
}

/** Hands each event of [events] to [onEvent] while [owner] is started. */
fun <T> observeEvent(owner: LifecycleOwner, events: Flow<T>, onEvent: (T) -> Unit) = FlowObserver.observe(owner, events, onEvent)

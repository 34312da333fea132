/*
 * Screen helpers: a transition override, an effect that runs once per owner, and a flow collector
 * that runs only while the owner is started. collectEvents suspends until the owner is destroyed,
 * and restarts collection each time the owner is started again.
 */
package utils

import android.app.Activity
import androidx.annotation.AnimRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

object EventBusUtil {
    /**
     * Sets the enter and exit animations of the activity's pending transition.
     */
    fun setScreenTransition(activity: Activity, @AnimRes enterAnim: Int, @AnimRes exitAnim: Int) =
        activity.overridePendingTransition(enterAnim, exitAnim)
}

/** Runs [block] once when this content first shows. */
@Composable
fun LifecycleEffect(owner: LifecycleOwner, block: () -> Unit) {
    // Runs again only when owner changes, or when the content leaves composition and comes back.
    LaunchedEffect(owner) { block() }
}

/** Hands each value of [flow] to [onEach] while [owner] is started. */
suspend fun <T> collectEvents(owner: LifecycleOwner, flow: Flow<T>, onEach: (T) -> Unit) =
    owner.repeatOnLifecycle(Lifecycle.State.STARTED) { flow.collect { onEach(it) } }

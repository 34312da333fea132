/*
 * Screen helpers: a one-time effect tied to a lifecycle owner, flow collection that runs only
 * while the owner is started, and activity transition overrides.
 */
package util

import android.app.Activity
import androidx.annotation.AnimRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

/** Runs [block] once when this content first shows. */
@Composable
fun LaunchedScreenEffect(owner: LifecycleOwner, block: () -> Unit) {
    // Keyed on owner, so the block runs again when a different owner is passed, or when the
    // content leaves composition and comes back.
    LaunchedEffect(owner) { block() }
}

/** Hands each value of [flow] to [onEach] while this screen is started. */
suspend fun <T> LifecycleOwner.observe(flow: Flow<T>, onEach: (T) -> Unit) =
    repeatOnLifecycle(Lifecycle.State.STARTED) { flow.collect { onEach(it) } }

/**
 * Sets the pending transition's enter and exit animations, the same call as the transition
 * package's function of this name.
 */
fun overrideOpenTransition(activity: Activity, @AnimRes enterAnim: Int, @AnimRes exitAnim: Int) =
    activity.overridePendingTransition(enterAnim, exitAnim)

/**
 * Sets the animations for the pending closing transition.
 */
fun overrideCloseTransition(activity: Activity, @AnimRes enterAnim: Int, @AnimRes exitAnim: Int) =
    activity.overridePendingTransition(enterAnim, exitAnim)

/*
 * Thin wrappers for activity transition animations and for collecting flows under a lifecycle.
 * Every transition helper passes both animations to overridePendingTransition. That call affects
 * only the transition the activity has just started, so callers invoke these helpers right after
 * startActivity or finish. The flow helpers collect only while the owner is at least started: they
 * stop on stop and begin a fresh collection on the next start. eventsFlow suspends until the owner
 * is destroyed, so it needs a coroutine of its own.
 */
package extensions

import android.app.Activity
import androidx.annotation.AnimRes
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.dorvedor.mon.presentation.ui.navigation.collectWhenStarted
import kotlinx.coroutines.flow.Flow

/** The animations of a screen coming in and going out. */
object ActivityTransitions {
    fun overrideOpenTransition(activity: Activity, @AnimRes enterAnim: Int, @AnimRes exitAnim: Int) =
        activity.overridePendingTransition(enterAnim, exitAnim)

    fun overrideCloseTransition(activity: Activity, @AnimRes enterAnim: Int, @AnimRes exitAnim: Int) =
        activity.overridePendingTransition(enterAnim, exitAnim)
}

/** Hands each value of [flow] to [onEach] while [owner] is started. */
fun <T> launchWith(owner: LifecycleOwner, flow: Flow<T>, onEach: (T) -> Unit) = owner.collectWhenStarted(flow) { onEach(it) }

/**
 * This and the three extensions below make the same call; only their names differ.
 */
fun Activity.open(@AnimRes transition: Int, @AnimRes exitTransition: Int) = overridePendingTransition(transition, exitTransition)

fun Activity.close(@AnimRes enterTransition: Int, @AnimRes exitTransition: Int) = overridePendingTransition(enterTransition, exitTransition)

/** Hands each value of [flow] to [onEach] while this screen is started. */
fun <T> androidx.activity.ComponentActivity.collect(flow: Flow<T>, onEach: (T) -> Unit) = collectWhenStarted(flow) { onEach(it) }

fun Activity.opaqueScreenTransition(@AnimRes enterAnim: Int, @AnimRes exitAnim: Int) = overridePendingTransition(enterAnim, exitAnim)

fun Activity.presentModalMoveOutTransition(@AnimRes enterAnim: Int, @AnimRes exitAnim: Int) = overridePendingTransition(enterAnim, exitAnim)

/** Runs [block] once when this content first shows. */
@androidx.compose.runtime.Composable
fun LaunchedLifecycleEffect(owner: LifecycleOwner, block: () -> Unit) {
    // Keyed on owner: a new owner restarts it, while recomposition with the same owner does not.
    androidx.compose.runtime.LaunchedEffect(owner) { block() }
}

/** Hands each value of [flow] to [onEach] while [owner] is started. */
suspend fun <T> LifecycleOwner.eventsFlow(flow: Flow<T>, onEach: (T) -> Unit) =
    repeatOnLifecycle(androidx.lifecycle.Lifecycle.State.STARTED) { flow.collect { onEach(it) } }

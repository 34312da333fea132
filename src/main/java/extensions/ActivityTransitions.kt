package extensions

import android.app.Activity
import androidx.annotation.AnimRes
import androidx.lifecycle.LifecycleOwner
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

fun Activity.open(@AnimRes transition: Int, @AnimRes exitTransition: Int) = overridePendingTransition(transition, exitTransition)

fun Activity.close(@AnimRes enterTransition: Int, @AnimRes exitTransition: Int) = overridePendingTransition(enterTransition, exitTransition)

/** Hands each value of [flow] to [onEach] while this screen is started. */
fun <T> androidx.activity.ComponentActivity.collect(flow: Flow<T>, onEach: (T) -> Unit) = collectWhenStarted(flow) { onEach(it) }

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

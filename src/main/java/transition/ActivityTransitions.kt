/*
 * Sets the enter and exit animations of an activity's pending transition. All four functions make
 * the same overridePendingTransition call and differ only in name.
 */
package transition

import android.app.Activity
import androidx.annotation.AnimRes

/** The animations of a screen coming in and going out. */
object ActivityTransitions {
    /**
     * The override applies to the transition that is pending, so this belongs right after
     * startActivity.
     */
    fun applyStartTransition(activity: Activity, @AnimRes enterAnim: Int, @AnimRes exitAnim: Int) =
        activity.overridePendingTransition(enterAnim, exitAnim)

    /**
     * Belongs right after finish, so that the closing transition uses these animations.
     */
    fun applyFinishTransition(activity: Activity, @AnimRes enterAnim: Int, @AnimRes exitAnim: Int) =
        activity.overridePendingTransition(enterAnim, exitAnim)
}

fun overrideOpenTransition(activity: Activity, @AnimRes enterAnim: Int, @AnimRes exitAnim: Int) =
    activity.overridePendingTransition(enterAnim, exitAnim)

fun overrideCloseTransition(activity: Activity, @AnimRes enterAnim: Int, @AnimRes exitAnim: Int) =
    activity.overridePendingTransition(enterAnim, exitAnim)

/*
 * Starts and finishes activities with custom animations, applying the transition's open or close
 * pair right after the start or finish call it belongs to.
 */
package com.dorvedor.mon.presentation.ui.navigation

import android.app.Activity
import android.content.Intent
import com.dorvedor.mon.utils.Transition

/** Starts screens with their [Transition]. */
object ActivityLauncher {
    fun start(activity: Activity, intent: Intent, transition: Transition) {
        activity.startActivity(intent)
        // Placed right after startActivity so that the animations apply to this start.
        activity.overridePendingTransition(transition.enterAnim, transition.exitAnim)
    }
}

/** Opens the screen of [intent] from this one. */
fun Activity.push(intent: Intent, transition: Transition) = ActivityLauncher.start(this, intent, transition)

/** Closes this screen with the closing animations of [transition]. */
fun Activity.finishWithTransition(transition: Transition) {
    finish()
    // Placed right after finish so that the closing pair applies to this close.
    overridePendingTransition(transition.closeEnterAnim, transition.closeExitAnim)
}

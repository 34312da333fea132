/*
 * Wraps push so that a missing target activity is logged instead of thrown.
 */
package com.dorvedor.mon.presentation.ui.navigation

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import com.dorvedor.mon.common.log.Logger
import com.dorvedor.mon.utils.Transition

/** Opens [intent] like [push]; an intent that no installed app answers opens nothing. */
fun Activity.navigateSafely(intent: Intent, transition: Transition) {
    try {
        // When startActivity throws, the transition is not applied either.
        push(intent, transition)
    } catch (e: ActivityNotFoundException) {
        Logger.e("navigation", "No screen for $intent", e)
    }
}

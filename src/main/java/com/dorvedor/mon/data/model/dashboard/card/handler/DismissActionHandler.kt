/*
 * Runs a card's dismiss action, showing a confirmation dialog first when the action carries one.
 */
package com.dorvedor.mon.data.model.dashboard.card.handler

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.dorvedor.mon.R
import com.dorvedor.mon.data.analytics.AnalyticsReporter

/**
 * Dismisses a card: asks first when the action carries an alert (its header and body), then reports
 * the confirmed dismissal through onActivityUpdateCompleted, whose caller dismisses [dismissId].
 */
class DismissActionHandler(val dismissId: String, private val alertHeader: String?, private val alertBody: String?) : ActionHandler {
    override fun handleActionInActivity(activity: Activity, analyticsReporter: AnalyticsReporter?, onActivityUpdateCompleted: () -> Unit) {
        // With neither header nor body there is nothing to ask, so the dismissal is confirmed at
        // once; either one alone still shows the dialog.
        if (alertHeader == null && alertBody == null) return onActivityUpdateCompleted()
        // Cancel has no listener, so it only closes the dialog, and the callback never runs.
        AlertDialog.Builder(activity)
            .setTitle(alertHeader)
            .setMessage(alertBody)
            .setPositiveButton(R.string.dashboard_card_dismiss) { _, _ -> onActivityUpdateCompleted() }
            .setNegativeButton(R.string.common_cancel, null)
            .show()
    }
}

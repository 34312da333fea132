/*
 * Maps a tab name to its activity and starts it through ActivityLauncher, always with
 * Transition.Expand. The same execute serves handleActionInActivity, which passes its analytics
 * reporter, and the click listener, which passes none.
 */
package com.dorvedor.mon.data.model.dashboard.card.handler

import com.dorvedor.mon.data.analytics.AnalyticsReporter
import com.dorvedor.mon.presentation.ui.navigation.ActivityLauncher

import android.app.Activity
import android.content.Intent
import android.view.View

import com.dorvedor.mon.data.model.DebugErrors
import com.dorvedor.mon.data.model.dashboard.card.Action
import com.dorvedor.mon.data.model.reportError
import com.dorvedor.mon.presentation.workflow.patient.coaching.CoachingTabActivity
import com.dorvedor.mon.presentation.workflow.patient.dashboard.cardui.DashboardActivity
import com.dorvedor.mon.presentation.workflow.patient.dashboard.history.HistoryActivity
import com.dorvedor.mon.presentation.workflow.patient.equipment.EquipmentActivity
import com.dorvedor.mon.presentation.workflow.patient.profile.UserProfileActivity
import com.dorvedor.mon.utils.Transition

internal class SwitchTabActionHandler(private val tabName: Action.SwitchTab.TabName, private val activityGetter: () -> Activity?) :
    ActionHandler {

    /**
     * The when yields an intent or null, and the launch runs only for a non-null intent; Unknown
     * yields null, so nothing is started.
     */
    private fun execute(activity: Activity, analyticsReporter: AnalyticsReporter? = null) {
        when (tabName) {
            Action.SwitchTab.TabName.Dashboard -> Intent(activity, DashboardActivity::class.java)
            Action.SwitchTab.TabName.History -> Intent(activity, HistoryActivity::class.java)
            Action.SwitchTab.TabName.Equipment -> Intent(activity, EquipmentActivity::class.java)
            Action.SwitchTab.TabName.Coaching -> Intent(activity, CoachingTabActivity::class.java)
            Action.SwitchTab.TabName.Profile -> Intent(activity, UserProfileActivity::class.java)
            Action.SwitchTab.TabName.Unknown -> {
                // This report happens only when a reporter was supplied. The click path passes
                // none, so an Unknown tab clicked there does nothing at all.
                analyticsReporter?.reportError(DebugErrors.CARD_ACTION_ERROR_3.errorNumber, "Cannot switch to unknown tab.")
                null
            }
        }?.let { ActivityLauncher.start(activity, it, Transition.Expand) }
    }

    override fun handleActionInActivity(activity: Activity, analyticsReporter: AnalyticsReporter?, onActivityUpdateCompleted: () -> Unit) {
        execute(activity, analyticsReporter)
    }

    override fun toClickListener() =
        View.OnClickListener {
            // The activity is looked up when the click happens; a null result leaves the current
            // tab unchanged.
            val currentActivity = activityGetter() ?: return@OnClickListener
            execute(currentActivity)
        }
}

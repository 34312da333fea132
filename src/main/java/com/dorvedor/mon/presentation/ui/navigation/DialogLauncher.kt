/*
 * Turns a dialog's analytics info into one event through the view model; all three entry points
 * only log, under the same name.
 */
package com.dorvedor.mon.presentation.ui.navigation

import android.app.Activity
import com.dorvedor.mon.data.controller.AnalyticsTracker
import com.dorvedor.mon.presentation.ui.base.BaseViewModel

/** Logs a dialog of [AnalyticsTracker]: its showing (no button) or the button tapped. */
object DialogLauncher {
    /**
     * Named "dialog_" plus the dialog name; for example, button "ok" sends {button=ok}, and no
     * button sends no parameters.
     */
    fun show(activity: Activity, info: AnalyticsTracker.AnalyticsInfo, viewModel: BaseViewModel<*>, button: String?) =
        viewModel.logEvent("dialog_${info.dialogName}", button?.let { mapOf("button" to it) })

    fun openUrl(activity: Activity, info: AnalyticsTracker.AnalyticsInfo, viewModel: BaseViewModel<*>, button: String?) =
        show(activity, info, viewModel, button)

    fun launch(activity: Activity, info: AnalyticsTracker.AnalyticsInfo, viewModel: BaseViewModel<*>, button: String?) =
        show(activity, info, viewModel, button)
}

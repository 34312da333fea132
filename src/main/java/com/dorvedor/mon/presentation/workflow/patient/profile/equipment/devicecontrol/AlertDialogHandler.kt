/*
 * Shows a dialog when called with analytics info and an optional message, passing the activity,
 * the view model and the message on to DialogLauncher.show.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol

import com.dorvedor.mon.data.controller.AnalyticsTracker
import com.dorvedor.mon.presentation.ui.navigation.DialogLauncher

internal class AlertDialogHandler(
    private val activity: TherapyControlActivity,
    private val viewModel: Lazy<TherapyControlViewModel>
) : (AnalyticsTracker.AnalyticsInfo, String?) -> Unit {
    override fun invoke(
        alertDialogAnalyticsInfo: AnalyticsTracker.AnalyticsInfo,
        msg: String?
    ) {
        // The lazy view model is resolved here, so it is not created until the first dialog is
        // shown.
        DialogLauncher.show(activity, alertDialogAnalyticsInfo, viewModel.value, msg)
    }

}

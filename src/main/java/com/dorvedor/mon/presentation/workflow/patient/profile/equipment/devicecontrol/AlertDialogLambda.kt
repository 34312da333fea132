/*
 * Wraps DialogLauncher.launch as a two-argument function, handing the activity and the view model
 * (as the screen) to it along with the analytics info and an optional message.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol

import com.dorvedor.mon.data.controller.AnalyticsTracker
import dialogs.DialogLauncher

private class AlertDialogLambda(
    private val activity: TherapyControlActivity,
    private val viewModel: Lazy<MyOptionsViewModel>
) : (AnalyticsTracker.AlertDialogAnalyticsInfo, String?) -> Unit {

    /**
     * Reading viewModel.value here creates the lazy view model on first use, not at construction.
     */
    override fun invoke(analyticsInfo: AnalyticsTracker.AlertDialogAnalyticsInfo, message: String?) =
        DialogLauncher.launch(
            activity = activity,
            alertDialogAnalyticsInfo = analyticsInfo,
            screen = viewModel.value,
            message = message
        )

}

package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol

import com.dorvedor.mon.data.controller.AnalyticsTracker
import dialog.DialogLauncher

/**
 * The lazy view model is only initialised when the first dialog is shown; msg may be null.
 */
internal class AlertDialogHandler(
    private val activity: TherapyControlActivity,
    private val viewModel: Lazy<TherapyControlViewModel>
) : (AnalyticsTracker.AlertDialogAnalyticsInfo, String?) -> Unit {
    override fun invoke(
        alertDialogAnalyticsInfo: AnalyticsTracker.AlertDialogAnalyticsInfo,
        msg: String?
    ) {
        DialogLauncher.show(activity, alertDialogAnalyticsInfo, viewModel.value, msg)
    }

}

/*
 * Turns the view model's current Dialog value into a dialog composable. The analytics callback is
 * passed through unchanged, and the dialog's action is routed back to the view model as an Exit
 * event.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.ui.therapycontrol

import androidx.compose.runtime.Composable
import com.dorvedor.mon.data.controller.AnalyticsTracker
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.TherapyControlViewModel
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.ui.dialog.DeviceDisconnectedDialog
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.ui.dialog.GenericErrorDialog

@Composable
fun TherapyControlDialog(
    dialog: TherapyControlViewModel.Dialog,
    viewModel: TherapyControlViewModel,
    onAnalyticsDialogEvent: (AnalyticsTracker.AnalyticsInfo, String?) -> Unit
) {
    // Only DeviceDisconnected and GenericError render a dialog, and any other Dialog value falls
    // to else and shows nothing. Both dialogs send the same Exit event through their first
    // callback.
    when (dialog) {
        TherapyControlViewModel.Dialog.DeviceDisconnected -> {
            DeviceDisconnectedDialog(
                { viewModel.onDialogEvent(TherapyControlViewModel.DialogEvent.Exit) },
                onAnalyticsDialogEvent
            )
        }
        TherapyControlViewModel.Dialog.GenericError -> {
            GenericErrorDialog(
                { viewModel.onDialogEvent(TherapyControlViewModel.DialogEvent.Exit) },
                onAnalyticsDialogEvent
            )
        }
        else -> {}
    }
}

/*
 * Chooses which dialog composable to show for a MyOptionsViewModel.Dialog value. Each button
 * action is turned into one MyOptionsViewModel.DialogEvent and passed to viewModel.onDialogEvent,
 * so the view model receives the user's choice. The analytics callback is handed unchanged to
 * every dialog, which reports its own events through it. This function holds no state; the dialog
 * shown follows whatever Dialog value the caller passes on each recomposition.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.ui.myoptions

import androidx.compose.runtime.Composable
import com.dorvedor.mon.data.controller.AnalyticsTracker
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.MyOptionsViewModel
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.MyOptionsViewModel.Dialog
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.ui.dialog.DeviceDisconnectedDialog
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.ui.dialog.GenericErrorDialog
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.ui.dialog.SettingsConflictDialog
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.ui.dialog.TherapyDetectedDialog
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.ui.dialog.UnsavedChangesDialog

/**
 * Renders the appropriate Compose dialog for the given [Dialog] state from the ViewModel.
 * Handles device disconnected, generic error, settings conflict, therapy detected and unsaved changes dialogs.
 */
@Composable
fun MyOptionsDialog(
    dialog: Dialog,
    viewModel: MyOptionsViewModel,
    onAnalyticsDialogEvent: (AnalyticsTracker.AnalyticsInfo, String?) -> Unit
) {
    // Any Dialog value other than the five matched here falls to the empty else branch, so nothing
    // is composed for it.
    when(dialog) {
        // The disconnected and generic error dialogs both send the same Exit event on confirm, so
        // the view model cannot tell which one was confirmed.
        Dialog.DeviceDisconnected -> {
            DeviceDisconnectedDialog(
                confirmAction = {
                    viewModel.onDialogEvent(MyOptionsViewModel.DialogEvent.Exit)
                },
                onAnalyticsDialogEvent = onAnalyticsDialogEvent
            )
        }

        Dialog.GenericError -> {
            GenericErrorDialog(
                confirmAction = {
                    viewModel.onDialogEvent(MyOptionsViewModel.DialogEvent.Exit)
                },
                onAnalyticsDialogEvent = onAnalyticsDialogEvent
            )
        }

        // Only a confirm action is wired here, and it sends SettingsConflictUpdate.
        Dialog.SettingsConflict -> {
            SettingsConflictDialog(
                confirmAction = {
                    viewModel.onDialogEvent(MyOptionsViewModel.DialogEvent.SettingsConflictUpdate)
                },
                onAnalyticsDialogEvent = onAnalyticsDialogEvent
            )
        }

        // Confirm sends TherapyDetectedStop and dismissAction sends TherapyDetectedContinue;
        // swapping the two lambdas would reverse the user's choice.
        Dialog.TherapyDetected -> {
            TherapyDetectedDialog(
                confirmAction = {
                    viewModel.onDialogEvent(MyOptionsViewModel.DialogEvent.TherapyDetectedStop)
                },
                dismissAction = {
                    viewModel.onDialogEvent(MyOptionsViewModel.DialogEvent.TherapyDetectedContinue)
                },
                onAnalyticsDialogEvent = onAnalyticsDialogEvent
            )
        }

        // Confirm sends UnsavedChangesApply and dismissAction sends UnsavedChangesDiscard, so the
        // dismiss path drops the pending edits rather than keeping them.
        Dialog.UnsavedChanges -> {
            UnsavedChangesDialog(
                confirmAction = {
                    viewModel.onDialogEvent(MyOptionsViewModel.DialogEvent.UnsavedChangesApply)
                },
                dismissAction = {
                    viewModel.onDialogEvent(MyOptionsViewModel.DialogEvent.UnsavedChangesDiscard)
                },
                onAnalyticsDialogEvent = onAnalyticsDialogEvent
            )
        }

        else -> {}
    }
}

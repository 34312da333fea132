/*
 * Builds a two-button dialog by passing a message, confirm and dismiss button data, and the
 * analytics callback to AuraDialogWrapper. The caller's confirmAction and dismissAction are used
 * unchanged as the button click handlers.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.ui.dialog

import androidx.compose.runtime.Composable
import com.dorvedor.mon.R
import com.dorvedor.mon.data.controller.AnalyticsTracker
import theme.AppTheme

@Composable
fun DeviceNotPairedDialog(
    confirmAction: () -> Unit,
    dismissAction: () -> Unit,
    onAnalyticsDialogEvent: (AnalyticsTracker.AnalyticsInfo, String?) -> Unit,
) {
    // Unlike DeviceNotConnectedDialog, this dialog does not report analytics itself; it only hands
    // onAnalyticsDialogEvent to the wrapper.
    AuraDialogWrapper(
        AuraDialogWrapperData(
            messageRes = R.string.arp_switchpatient_not_paired_desc,
            confirmButtonProperties = AuraDialogWrapperData.ConfirmButtonProperties(
                textRes = R.string.arp_settings_status_okay,
                onClick = confirmAction,
            ),
            dismissButtonProperties = AuraDialogWrapperData.DismissButtonProperties(
                textRes = R.string.aura_dialog_button_no,
                onClick = dismissAction,
            ),
        ),
        onAnalyticsDialogEvent = onAnalyticsDialogEvent,
    )
}

@DorveDorPreview
@Composable
private fun DeviceNotPairedDialogPreview() {
    // The no-op lambdas let the preview render without a caller.
    AppTheme {
        DeviceNotPairedDialog(confirmAction = {}, dismissAction = {}, onAnalyticsDialogEvent = { _, _ -> })
    }
}

/*
 * Shows a one-button dialog with the device-disconnected message and an OK button, using
 * AuraDialogWrapper. Pressing OK runs confirmAction. The caller's analytics callback is passed
 * through unchanged. There is no dismiss button, so confirming is the only way this composable
 * offers to act on the dialog.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.ui.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.dorvedor.mon.R
import com.dorvedor.mon.data.controller.AnalyticsTracker
import theme.AppTheme

@Composable
fun DeviceDisconnectedDialog(
    confirmAction: () -> Unit,
    onAnalyticsDialogEvent: (AnalyticsTracker.AnalyticsInfo, String?) -> Unit
) {

    // Without dismissButtonProperties, the data falls back to its null default.
    AuraDialogWrapper(
        data = AuraDialogWrapperData(
            messageRes = R.string.text_device_disconnected_device_control,
            confirmButtonProperties = AuraDialogWrapperData.ConfirmButtonProperties(
                textRes = R.string.ok,
                onClick = confirmAction
            )
        ),
        onAnalyticsDialogEvent = onAnalyticsDialogEvent
    )

}

/**
 * Renders the dialog inside AppTheme with no-op callbacks, for the IDE preview only.
 */
@Preview
@Composable
private fun DeviceDisconnectedDialogPreview() {
    AppTheme {
        DeviceDisconnectedDialog(
            confirmAction = {},
            onAnalyticsDialogEvent = { _, _ -> }
        )
    }
}

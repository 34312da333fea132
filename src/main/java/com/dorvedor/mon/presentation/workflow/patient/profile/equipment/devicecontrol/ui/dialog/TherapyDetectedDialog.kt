/*
 * Shows a confirm-or-dismiss dialog for a detected therapy. It fills an AuraDialogWrapperData with
 * string resources and the caller's two click handlers, and passes the caller's analytics callback
 * straight to AuraDialogWrapper.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.ui.dialog

import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.dorvedor.mon.R
import com.dorvedor.mon.data.controller.AnalyticsTracker
import theme.AppTheme

@Composable
fun TherapyDetectedDialog(
    confirmAction: () -> Unit,
    dismissAction: () -> Unit,
    onAnalyticsDialogEvent: (AnalyticsTracker.AnalyticsInfo, String?) -> Unit,
) {
    // The dismiss text colour is read from LocalContentColor at composition time, so it follows
    // whatever content colour encloses the dialog.
    AuraDialogWrapper(
        data = AuraDialogWrapperData(
            messageRes = R.string.device_control_dialog_therapy_detected_body,
            confirmButtonProperties = AuraDialogWrapperData.ConfirmButtonProperties(
                textRes = R.string.device_control_dialog_therapy_detected_button_text,
                onClick = confirmAction,
            ),
            dismissButtonProperties = AuraDialogWrapperData.DismissButtonProperties(
                textRes = R.string.device_control_dialog_therapy_detected_dismiss_button_text,
                textColor = LocalContentColor.current,
                onClick = dismissAction,
            ),

            ),
        onAnalyticsDialogEvent = onAnalyticsDialogEvent,
    )
}

@Preview(showBackground = true)
@Composable
private fun TherapyDetectedDialogPreview() {
    // The preview passes empty callbacks inside AppTheme, so taps and analytics events do nothing.
    AppTheme {
        TherapyDetectedDialog(
            confirmAction = {},
            dismissAction = {},
            onAnalyticsDialogEvent = { _, _ -> },
        )
    }
}

/*
 * Asks the user about unsaved changes through AuraDialogWrapper. The body and both button labels
 * are fixed string resources, while the confirm, dismiss and analytics callbacks all come from the
 * caller unchanged.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.ui.dialog

import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.dorvedor.mon.R
import com.dorvedor.mon.data.controller.AnalyticsTracker
import theme.AppTheme

@Composable
fun UnsavedChangesDialog(
    confirmAction: () -> Unit,
    dismissAction: () -> Unit,
    onAnalyticsDialogEvent: (AnalyticsTracker.AnalyticsInfo, String?) -> Unit,
) {
    // The mapping of buttons to actions is fixed here: confirmAction runs on the confirm button
    // and dismissAction on the dismiss button, whose text takes the enclosing LocalContentColor.
    AuraDialogWrapper(
        data = AuraDialogWrapperData(
            messageRes = R.string.device_control_dialog_unsaved_changes_body,
            confirmButtonProperties = AuraDialogWrapperData.ConfirmButtonProperties(
                textRes = R.string.device_control_dialog_unsaved_changes_confirm_button_text,
                onClick = confirmAction,
            ),
            dismissButtonProperties = AuraDialogWrapperData.DismissButtonProperties(
                textRes = R.string.device_control_dialog_unsaved_changes_dismiss_button_text,
                textColor = LocalContentColor.current,
                onClick = dismissAction,
            ),

            ),
        onAnalyticsDialogEvent = onAnalyticsDialogEvent,
    )
}

@Preview(showBackground = true)
@Composable
private fun UnsavedChangesDialogPreview() {
    // Empty lambdas keep the preview free of side effects.
    AppTheme {
        UnsavedChangesDialog(
            confirmAction = {},
            dismissAction = {},
            onAnalyticsDialogEvent = { _, _ -> },
        )
    }
}

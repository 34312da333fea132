/*
 * Renders an AuraDialog from an AuraDialogWrapperData and reports analytics for it. The analytics
 * info is looked up by the dialog's message resource id. If an entry exists, it is reported once
 * when the dialog first appears with a null button label, and again on each button press with
 * "proceed_button" or "cancel_button". If no entry exists, only the button actions run.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.ui.dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.dorvedor.mon.data.controller.AnalyticsTracker
import theme.AuraDialog

@Composable
fun AuraDialogWrapper(
    data: AuraDialogWrapperData,
    onAnalyticsDialogEvent: (AnalyticsTracker.AnalyticsInfo, String?) -> Unit
) {
    // Null when the map has no entry for this message id, which silences every analytics call
    // below.
    val alertDialogAnalyticsInfo =
        AnalyticsTracker.dialogAnalyticsInfo[data.messageRes] as AnalyticsTracker.AnalyticsInfo?

    // Reports the dialog being shown once, when it first enters the composition
    LaunchedEffect(Unit) {
        alertDialogAnalyticsInfo?.let { info ->
            onAnalyticsDialogEvent(info, null)
        }
    }

    val title = stringResource(data.messageRes)
    val confirmText = stringResource(data.confirmButtonProperties.textRes)
    val confirmTextColor = data.confirmButtonProperties.textColor
    // Null when there is no dismiss button, so AuraDialog gets no dismiss text.
    val dismissText = data.dismissButtonProperties?.textRes?.let { dismissTextRes ->
        stringResource(dismissTextRes)
    }
    val dismissTextColor = data.dismissButtonProperties?.textColor

    AuraDialog(
        title = title,
        confirm = confirmText,
        dismiss = dismissText,
        onConfirm = remember(alertDialogAnalyticsInfo, onAnalyticsDialogEvent, data) {
            {
                // The analytics event is sent before the caller's click action runs.
                alertDialogAnalyticsInfo?.let { analyticsInfo ->
                    onAnalyticsDialogEvent(analyticsInfo, "proceed_button")
                }
                data.confirmButtonProperties.onClick()
            }
        },
        onDismiss = if (data.dismissButtonProperties != null) {
            remember(alertDialogAnalyticsInfo, onAnalyticsDialogEvent, data) {
                {
                    alertDialogAnalyticsInfo?.let { analyticsInfo ->
                        onAnalyticsDialogEvent(analyticsInfo, "cancel_button")
                    }
                    data.dismissButtonProperties.onClick()
                }
            }
        } else null,
        confirmTextColor = confirmTextColor,
        dismissTextColor = dismissTextColor
    )
}

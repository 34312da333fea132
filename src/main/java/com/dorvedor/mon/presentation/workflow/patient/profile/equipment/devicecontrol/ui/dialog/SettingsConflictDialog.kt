/*
 * Builds a single-button dialog through AuraDialogWrapper, and its button runs the caller's
 * confirmAction.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.ui.dialog

import androidx.compose.runtime.Composable
import com.dorvedor.mon.R
import com.dorvedor.mon.data.controller.AnalyticsTracker
import theme.AppTheme

@Composable
fun SettingsConflictDialog(
    confirmAction: () -> Unit,
    onAnalyticsDialogEvent: (AnalyticsTracker.AnalyticsInfo, String?) -> Unit,
) {
    // The confirm button text is arp_settings_msg4, not the okay string used by the other dialogs
    // in this package.
    AuraDialogWrapper(
        AuraDialogWrapperData(
            messageRes = R.string.arp_settings_msg3,
            confirmButtonProperties = AuraDialogWrapperData.ConfirmButtonProperties(
                textRes = R.string.arp_settings_msg4,
                onClick = confirmAction,
            ),
        ),
        onAnalyticsDialogEvent = onAnalyticsDialogEvent,
    )
}

@DorveDorPreview
@Composable
private fun SettingsConflictDialogPreview() {
    // Previewed inside AppTheme with no-op callbacks.
    AppTheme {
        SettingsConflictDialog(confirmAction = {}, onAnalyticsDialogEvent = { _, _ -> })
    }
}

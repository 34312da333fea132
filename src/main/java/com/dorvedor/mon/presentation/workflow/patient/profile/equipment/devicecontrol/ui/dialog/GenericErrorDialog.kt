/*
 * Builds a single-button dialog through AuraDialogWrapper, and the caller's confirmAction is the
 * only action it offers.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.ui.dialog

import androidx.compose.runtime.Composable
import com.dorvedor.mon.R
import com.dorvedor.mon.data.controller.AnalyticsTracker
import theme.AppTheme

@Composable
fun GenericErrorDialog(
    confirmAction: () -> Unit,
    onAnalyticsDialogEvent: (AnalyticsTracker.AnalyticsInfo, String?) -> Unit,
) {
    // No dismissButtonProperties are set, so only the confirm button data reaches the wrapper.
    AuraDialogWrapper(
        AuraDialogWrapperData(
            messageRes = R.string.arp_settings_status_problem,
            confirmButtonProperties = AuraDialogWrapperData.ConfirmButtonProperties(
                textRes = R.string.arp_settings_status_okay,
                onClick = confirmAction,
            ),
        ),
        onAnalyticsDialogEvent = onAnalyticsDialogEvent,
    )
}

@DorveDorPreview
@Composable
private fun GenericErrorDialogPreview() {
    // Previewed inside AppTheme with no-op callbacks.
    AppTheme {
        GenericErrorDialog(confirmAction = {}, onAnalyticsDialogEvent = { _, _ -> })
    }
}

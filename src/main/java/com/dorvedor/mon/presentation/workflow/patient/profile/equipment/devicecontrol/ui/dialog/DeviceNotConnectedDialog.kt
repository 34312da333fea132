/*
 * Shows a one-button alert through DeviceNotConnectedAlert directly, not through AuraDialogWrapper
 * as the other dialogs in this package do, so it reports its own analytics. It sends one event
 * with a null label when it appears, and another labelled "proceed_button" when the button is
 * pressed.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.ui.dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.stringResource
import com.dorvedor.mon.R
import com.dorvedor.mon.data.controller.AnalyticsTracker
import theme.AppTheme
import theme.DeviceNotConnectedAlert

private const val messageRes = R.string.arp_settings_msg10
/**
 * getValue throws if dialogInfos has no entry for messageRes; the lookup runs once, when this
 * file's top-level properties are first initialized.
 */
private val alertDialogAnalyticsInfo = AnalyticsTracker.dialogInfos.getValue(messageRes)

@Composable
fun DeviceNotConnectedDialog(
    confirmAction: () -> Unit,
    onAnalyticsDialogEvent: (AnalyticsTracker.AnalyticsInfo, String?) -> Unit,
) {

    // Keyed on Unit, so it runs once each time the dialog enters composition and not on
    // recomposition.
    LaunchedEffect(Unit) {
        onAnalyticsDialogEvent(alertDialogAnalyticsInfo, null)
    }

    // The confirm event is reported before confirmAction runs.
    DeviceNotConnectedAlert(
        message = stringResource(id = messageRes),
        buttonText = stringResource(id = R.string.arp_settings_status_okay),
        onConfirm = {
            onAnalyticsDialogEvent(alertDialogAnalyticsInfo, "proceed_button")
            confirmAction()
        },
    )
}

@DorveDorPreview
@Composable
private fun DeviceNotConnectedDialogPreview() {
    // Wrapped in AppTheme so the preview renders with the app's styling.
    AppTheme {
        DeviceNotConnectedDialog(confirmAction = {}, onAnalyticsDialogEvent = { _, _ -> })
    }
}

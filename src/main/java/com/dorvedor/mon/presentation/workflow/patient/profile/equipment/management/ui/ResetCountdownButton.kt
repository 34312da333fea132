/*
 * Shows an outlined button with a reset icon and a localized label, and forwards taps to the
 * caller's onClick. It keeps no state of its own: the caller decides through isEnabled whether it
 * is active and what a reset does.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.dorvedor.mon.R
import theme.Button
import theme.ButtonIcon
import theme.ButtonVariant

@Composable
fun ResetCountdownButton(isEnabled: Boolean, onClick: () -> Unit) {
    // A disabled button neither responds nor shows pressed feedback.
    Button(
        text = stringResource(R.string.patient_profile_equipment_info_reset_button),
        onClick = onClick,
        variant = ButtonVariant.OUTLINE,
        icon = ButtonIcon.PainterIcon(painterResource(R.drawable.ic_reset)),
        enabled = isEnabled,
    )
}

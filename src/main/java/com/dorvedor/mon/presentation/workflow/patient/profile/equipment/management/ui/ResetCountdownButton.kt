package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import buttons.ButtonParamsBuilder
import buttons.ButtonVariant
import buttons.Button2

@Composable
fun ResetCountdownButton(isEnabled: Boolean, onClick: () -> Unit) {
    // isEnabled controls both interaction flags, so a disabled button neither responds nor shows
    // pressed feedback.
    Button2(
        text = stringResource(R.string.patient_profile_equipment_info_reset_button),
        onClick = onClick,
        variant = ButtonVariant.OUTLINE,
        trailingIcon = ButtonParamsBuilder.PainterIcon(painterResource(R.drawable.ic_reset)),
        internalInteractionEnabled = isEnabled,
        externalInteractionEnabled = isEnabled,
    )
}

package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.ui.myoptions

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import designsystem.ColorToken
import designsystem.Dimens
import designsystem.LocalEquipmentVariant
import palette.resolveColor

object ControlRowConst {
    val IconSize = 24.dp
    val PtcsIconSize = 32.dp
    val IconPadding = Dimens.iconPadding

    val ControlRowPadding = Dimens.controlRowPadding
    /**
     * Reuses IconPadding, so changing the icon padding also moves group descriptions.
     */
    val ControlGroupDescriptionMarginTop = IconPadding
    val ControlGroupDescriptionMarginBottom = Dimens.descriptionMarginBottom

    val PtcsVerticalBarWidth = 4.dp

    /**
     * This is a getter, not a stored value. It is resolved on each read from the
     * LocalEquipmentVariant in scope, so it can only be read during composition.
     */
    val ptcsVerticalBarColor: Color
        @Composable
        get() = resolveColor(LocalEquipmentVariant.current, ColorToken.PtcsVerticalBar, null, 6)

    val ptcsPickerBorderColor: Color
        @Composable
        get() = resolveColor(LocalEquipmentVariant.current, ColorToken.PtcsPickerBorder, null, 6)
}

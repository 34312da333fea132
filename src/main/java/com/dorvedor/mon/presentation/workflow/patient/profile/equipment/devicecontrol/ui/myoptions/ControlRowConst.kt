/*
 * Gathers row sizes and colours for device control; the sizes are plain values, while both colours
 * are composable getters.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.ui.myoptions

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import theme.ColorToken
import theme.Dimens
import theme.LocalEquipmentVariant
import theme.resolveColor

object ControlRowConst {
    val iconSize = 24.dp
    val ptcsIconSize = 32.dp
    val iconPadding = Dimens.iconPadding

    val controlRowPadding = Dimens.controlRowPadding
    /**
     * Tied to iconPadding, so changing that value also moves this margin.
     */
    val controlGroupDescriptionMarginTop = iconPadding
    val controlGroupDescriptionMarginBottom = Dimens.descriptionMarginBottom

    val ptcsVerticalBarWidth = 4.dp

    /**
     * Resolved on each read from the current LocalEquipmentVariant, so it can only be read during
     * composition.
     */
    val ptcsVerticalBarColor: Color
        @Composable
        get() = resolveColor(LocalEquipmentVariant.current, ColorToken.PtcsVerticalBar)

    val ptcsPickerBorderColor: Color
        @Composable
        get() = resolveColor(LocalEquipmentVariant.current, ColorToken.PtcsPickerBorder)
}

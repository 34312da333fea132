/*
 * Draws one device-control row: an optional vertical bar, an asset icon picked by the control id,
 * a localized label, the current value as text, and a chevron when the row is clickable. Each
 * control type has its own private helper that builds the value string. Picker labels go through
 * getResStringId and stringResource. Decimal values go through a remembered locale number format.
 * A disabled row dims its icon and label to a quarter alpha, hides its value and ignores clicks.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.ui.myoptions

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.DpSize
import com.dorvedor.mon.R
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.MyOptionsViewModel
import image.AsyncImage
import theme.ImageData as ImageRequest
import theme.ImageSource
import theme.DualPickerSide as DualPickerSelection
import theme.Dimens
import theme.TextVariant
import theme.ThemeColors
import theme.ThemeLocals
import theme.textStyle
import theme.iconSize
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale

@Composable
fun ControlRow(
    control: MyOptionsViewModel.UiModel.Section.ControlGroup.Control,
    hasPtcsVerticalBar: Boolean = false,
    onRowClick: (() -> Unit)? = null
) {
    val density = LocalDensity.current
    val lastSyncedValue = control.lastSyncedValue
    // Built once and kept across recompositions, using the default locale with exactly
    // DEFAULT_PRECISION fraction digits, so a whole 3 prints as 3.0, or 3,0 where the locale uses
    // a comma.
    val decimalFormat: NumberFormat = remember {
        val locale = Locale.getDefault()
        val decimalSeparator = DecimalFormatSymbols(locale).decimalSeparator
        val loc =
            NumberFormat.getNumberInstance(locale).also { (it as? DecimalFormat)?.decimalFormatSymbols?.decimalSeparator = decimalSeparator }
        loc.minimumFractionDigits = MyOptionsConst.DEFAULT_PRECISION
        loc.maximumFractionDigits = MyOptionsConst.DEFAULT_PRECISION
        loc
    }
    // The when covers all four control types, and each branch yields the text shown at the end of
    // the row.
    val value =
        when (val type = control.type) {
            is MyOptionsViewModel.UiModel.Section.ControlGroup.Control.Type.Picker -> {
                getPickerValue(
                    type,
                    type.selectedIndex
                )
            }

            // A toggle has no item list, so it shows the last synced value as text.
            MyOptionsViewModel.UiModel.Section.ControlGroup.Control.Type.Toggle -> {
                getToggleValue(
                    lastSyncedValue
                )
            }

            is MyOptionsViewModel.UiModel.Section.ControlGroup.Control.Type.DecimalPicker -> {
                getDecimalPickerValue(
                    type,
                    decimalFormat
                )
            }

            is MyOptionsViewModel.UiModel.Section.ControlGroup.Control.Type.DualPicker -> {
                getDualPickerValue(
                    type
                )
            }
        }

    // Clicks are active only when the control is enabled and a handler was passed. The row's
    // height is the minimum intrinsic height of its children.
    val enabled = control.isEnabled
    Row(modifier = Modifier
        .height(IntrinsicSize.Min)
        .fillMaxWidth()
        .clickable(
            onClick = { onRowClick?.invoke() },
            enabled = enabled && onRowClick != null
        ), verticalAlignment = Alignment.CenterVertically) {
        if (hasPtcsVerticalBar) {
            PtcsVerticalBar()
        }

        // adjust padding based on the scenario
        val adjustedStartPadding =
            if (hasPtcsVerticalBar) {
                (ControlRowConst.controlRowPadding - ControlRowConst.ptcsVerticalBarWidth)
                    .coerceAtLeast(Dimens.minPadding)
            } else {
                ControlRowConst.controlRowPadding
            }
        // When the bar is shown, the gap shrinks by the bar's width so that bar plus gap take the
        // usual row padding, but the gap never goes below Dimens.minPadding.
        Spacer(modifier = Modifier.width(adjustedStartPadding))
        // image
        AsyncImage(
            ImageRequest(
                null,
                source = ImageSource(
                    "file:///android_asset/non_localized/device_control/v3/control_icons/${control.id}.svg"
                )
            ),
            modifier = Modifier
                .size(ControlRowConst.iconSize)
                .alphaIf(enabled),
        )
        // label
        Text(
            stringResource(
                getResStringId(
                    control.labelStringKey
                )
            ), modifier =
                Modifier
                    .padding(start = ControlRowConst.iconPadding)
                    .alphaIf(enabled),
            style = ThemeLocals.current.typography.textStyle
        )
        // This weighted spacer takes all leftover width and pushes the value and chevron to the
        // row's end.
        Spacer(modifier = Modifier.weight(1f))

        // text
        Text(
            if (enabled) value else "",
            modifier = Modifier
                .padding(
                    start = Dimens.valuePadding,
                    top = Dimens.valuePadding,
                    end = Dimens.valueEndPadding,
                    bottom = Dimens.valuePadding
                )
                .alphaIf(enabled),
            style = ThemeLocals.current.typography.textStyle(TextVariant.DISABLED)
        )
        // chevron
        val iconDpSize = with(density) { ThemeLocals.current.typography.iconSize.toDp() }
        // The icon size comes from the typography icon size, converted to dp with the current
        // density.
        val iconSize = DpSize(width = iconDpSize, height = iconDpSize)
        // The chevron appears only on rows that both accept clicks and are enabled.
        if (enabled && onRowClick != null) {
            Icon(
                painter = painterResource(id = R.drawable.disclosure),
                contentDescription = null,
                modifier = Modifier
                    .size(iconSize)
                    .alphaIf(true),
                tint = ThemeColors.current
            )
            Spacer(Modifier.width(ControlRowConst.controlRowPadding))
        } else {
            // Rows without a chevron reserve the same width, icon plus padding, so their value
            // text ends at the same place as on clickable rows.
            Spacer(
                Modifier.width(
                    iconSize.width + ControlRowConst.controlRowPadding
                )
            )
        }
    }
}

/**
 * The graphics layer changes only drawing, not layout, so disabled content keeps its size while
 * drawn at 25% alpha.
 */
private fun Modifier.alphaIf(isEnabled: Boolean) = graphicsLayer { alpha = if (isEnabled) 1f else 0.25f }

@Composable
private fun getPickerValue(
    picker: MyOptionsViewModel.UiModel.Section.ControlGroup.Control.Type.Picker,
    selectedIndex: Int
): String {
    // An index outside the items list yields an empty key rather than an exception.
    val labelStringKey = picker.items.getOrNull(selectedIndex)?.labelStringKey ?: ""
    return stringResource(getResStringId(labelStringKey))
}

@Composable
private fun getDualPickerValue(
    picker: MyOptionsViewModel.UiModel.Section.ControlGroup.Control.Type.DualPicker
) = when (picker.dualPickerSelection) {
    // Shows the label of whichever side is currently selected.
    DualPickerSelection.LEFT -> stringResource(getResStringId(picker.leftItem.labelStringKey))
    DualPickerSelection.RIGHT -> stringResource(getResStringId(picker.rightItem.labelStringKey))
}

private fun getDecimalPickerValue(
    decimalPicker: MyOptionsViewModel.UiModel.Section.ControlGroup.Control.Type.DecimalPicker,
    numberFormat: NumberFormat
): String {
    // The result is the selected unit plus the selected decimal step divided by ten, with a
    // missing index counting as 0. For example, unit 36 and decimal 7 give 36.7.
    val unitIndex = decimalPicker.selectedIndexUnits
    val unit = decimalPicker.valuesUnits.getOrNull(unitIndex) ?: 0
    val decimal = BigDecimal.valueOf(unit.toLong())
    val fractionalUnitIndex = decimalPicker.selectedIndexDecimal
    // each decimal step is a tenth of a unit
    val fractionalUnit = (decimalPicker.valuesDecimals.getOrNull(fractionalUnitIndex) ?: 0) * 0.1
    // Passing the Double through its string and rounding to one place removes float noise: 7 * 0.1
    // is 0.7000000000000001, which becomes 0.7.
    val fractionalDecimal = BigDecimal(fractionalUnit.toString()).setScale(MyOptionsConst.DEFAULT_PRECISION, RoundingMode.HALF_UP)
    val decimalWithFraction = decimal.add(fractionalDecimal)

    // The remembered format applies the locale separator and one fraction digit, so 36.7 shows as
    // 36,7 in a comma locale.
    val formattedValue = numberFormat.format(decimalWithFraction)
    return formattedValue
}

/**
 * A null value gives an empty string, and any other value uses its toString.
 */
private fun getToggleValue(lastSyncedValue: Any?) = lastSyncedValue?.toString() ?: ""

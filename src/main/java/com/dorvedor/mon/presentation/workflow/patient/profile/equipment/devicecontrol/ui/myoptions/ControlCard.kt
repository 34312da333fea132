/*
 * Renders one device setting as a fixed-size, clickable card: an icon loaded from a path built
 * from the control's icon path and id, a label, and a text form of the control's current value.
 * ControlCard picks a formatter by the control's type. Each formatter turns that type's selected
 * state into a string, mostly by passing a string-resource key to getLabel, which looks the key up
 * by reflection on R.string. Tapping the card hands the same control back to the caller. Two
 * previews build sample picker controls inside the app theme.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.ui.myoptions

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dorvedor.mon.R
import com.dorvedor.mon.common.R as CommonR
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.MyOptionsViewModel
import config.ThemeConfig
import image.AsyncImage
import theme.ImageData
import theme.ImageSource
import kotlinx.collections.immutable.persistentListOf
import logging.Logger
import theme.DualPickerSide as DualPickerSelection
import theme.AppTheme
import theme.Dimens
import theme.toTextStyle
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale

@Composable
fun ControlCard(
    control: MyOptionsViewModel.UiModel.Section.ControlGroup.Control,
    modifier: Modifier = Modifier,
    onControlClick: (MyOptionsViewModel.UiModel.Section.ControlGroup.Control) -> Unit,
) {
    val lastSyncedValue = control.lastSyncedValue
    // remember has no keys, so the separator is read once and kept while this card stays in
    // composition; a locale change during that time is not picked up here.
    val decimalSeparator = remember { DecimalFormatSymbols(Locale.getDefault()).decimalSeparator }

    // The when covers all four types. Toggle is matched as a single value and formats
    // lastSyncedValue; the other branches read the selection held inside the type itself.
    val currentSettingValue = when (val type = control.type) {
        MyOptionsViewModel.UiModel.Section.ControlGroup.Control.Type.Toggle -> getToggleValue(lastSyncedValue)
        is MyOptionsViewModel.UiModel.Section.ControlGroup.Control.Type.Picker -> getPickerValue(type, type.selectedIndex)
        is MyOptionsViewModel.UiModel.Section.ControlGroup.Control.Type.DecimalPicker -> getDecimalPickerValue(type, decimalSeparator = decimalSeparator)
        is MyOptionsViewModel.UiModel.Section.ControlGroup.Control.Type.DualPicker -> getDualPickerValue(type)
    }

    // Padding is applied before size, so the 152dp card sits inside an outer margin. Clickable
    // comes after size, so only the card area reacts to taps.
    Card(
        modifier = modifier
            .padding(Dimens.paddingMedium)
            .size(CardSize)
            .clickable { onControlClick(control) },
        shape = MaterialTheme.shapes.medium,
        elevation = CardDefaults.cardElevation(defaultElevation = Dimens.cardElevation),
    ) {
        Box(modifier = Modifier.fillMaxSize()) {
            // The icon location is iconImagePath + "/" + id + ".svg"; for example, path "icons"
            // with id "x" gives "icons/x.svg". The icon's height is capped at half the card (76dp)
            // minus the top padding, which keeps it in the upper part.
            AsyncImage(
                ImageData(null, ImageSource(control.iconImagePath + "/" + control.id + ".svg")),
                Modifier
                    .fillMaxWidth()
                    .heightIn(max = CardSize / 2 - IconVerticalPadding)
                    .align(Alignment.TopStart)
                    .padding(start = IconHorizontalPadding, top = IconVerticalPadding, end = IconHorizontalPadding),
            )
            // The text panel is pinned to the bottom, and unbounded wrapContentHeight lets it
            // measure at its natural height. Its near-opaque background covers the icon wherever
            // the two overlap.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(unbounded = true)
                    .align(Alignment.BottomStart)
                    .background(MaterialTheme.colorScheme.background.copy(alpha = TEXT_ALPHA)),
            ) {
                // The label is limited to two lines with an ellipsis. The value text below has no
                // line limit.
                androidx.compose.material3.Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = Dimens.paddingMedium,
                            top = Dimens.paddingMedium,
                            end = Dimens.paddingMedium,
                            bottom = Dimens.paddingSmall,
                        ),
                    text = control.labelStringKey.getLabel(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = AppTheme.typography.label.toTextStyle(),
                )
                androidx.compose.material3.Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = Dimens.paddingMedium,
                            top = Dimens.paddingExtraSmall,
                            end = Dimens.paddingMedium,
                            bottom = Dimens.paddingMedium,
                        ),
                    text = currentSettingValue,
                    style = AppTheme.typography.body.toTextStyle()
                )
            }
        }
    }
}

@Composable
private fun getToggleValue(lastSyncedValue: Any?): String {
    // A null value gives an empty string. Any other value uses plain toString, so true shows as
    // "true" and is not localized.
    return lastSyncedValue?.toString() ?: ""
}

@Composable
private fun getPickerValue(
    picker: MyOptionsViewModel.UiModel.Section.ControlGroup.Control.Type.Picker,
    index: Int
): String {
    // An out-of-range index gives no item, so the key falls back to an empty key. That key then
    // goes through getLabel's lookup like any other key.
    return picker.items.getOrNull(index)?.labelStringKey.orEmpty().getLabel()
}

@Composable
private fun getDecimalPickerValue(
    picker: MyOptionsViewModel.UiModel.Section.ControlGroup.Control.Type.DecimalPicker,
    decimalSeparator: Char
): String {
    // A missing units entry counts as 0. The units are converted to Long before wrapping, so any
    // fractional part would be dropped.
    val unitsBigDecimal = BigDecimal.valueOf(
        (picker.valuesUnits.getOrNull(picker.selectedIndexUnits)
            ?: 0).toLong()
    )
    // The decimal digit is scaled by 0.1 in Double arithmetic. For example, 3 × 0.1 gives
    // "0.30000000000000004".
    val decimals =
        ((picker.valuesDecimals.getOrNull(picker.selectedIndexDecimal) ?: 0) * 0.1).toString()
    // Rounding to one place with HALF_UP removes the binary noise: 0.30000000000000004 becomes
    // 0.3. With units 7, the sum is 7.3.
    val decimalsBigDecimal = BigDecimal(decimals).setScale(1, RoundingMode.HALF_UP)

    val finalValue = unitsBigDecimal.add(decimalsBigDecimal)

    // The locale's number instance also brings its grouping, so 1234.5 may render as "1,234.5" in
    // a US locale.
    val numberFormatter = NumberFormat.getNumberInstance(Locale.getDefault())
    val decimalNumberFormatter = numberFormatter as? DecimalFormat
    val decimalFormatSymbols = decimalNumberFormatter?.decimalFormatSymbols
    decimalFormatSymbols?.decimalSeparator = decimalSeparator

    // Setting both the minimum and maximum to 1 forces exactly one fractional digit, so a whole
    // value such as 7 still shows as "7.0" (or "7,0").
    numberFormatter.minimumFractionDigits = 1
    numberFormatter.maximumFractionDigits = 1

    return numberFormatter.format(finalValue)
}

@Composable
private fun getDualPickerValue(picker: MyOptionsViewModel.UiModel.Section.ControlGroup.Control.Type.DualPicker): String {
    // The when over both sides picks the label key of the chosen item and resolves it through
    // getLabel.
    return when (picker.dualPickerSelection) {
        DualPickerSelection.LEFT -> picker.leftItem.labelStringKey
        DualPickerSelection.RIGHT -> picker.rightItem.labelStringKey
    }.getLabel()
}

// Resolves the string resource whose R.string field name equals this key.
@Composable
private fun String.getLabel(): String {
    // getDeclaredField looks up a static int field of R.string by name. For a static field, getInt
    // ignores its object argument.
    val resId: Int = try {
        val field = R.string::class.java.getDeclaredField(this)
        field.getInt(field)
    } catch (e: NoSuchFieldException) {
        Logger.log("com.dorvedor.mon.ui", "Resource not found: $this", null)
        return stringResource(CommonR.string.empty_string)
    }
    return stringResource(resId)
}

/**
 * The card is square, and the icon height cap is derived from this size.
 */
private val CardSize: Dp = 152.dp
private val IconHorizontalPadding: Dp = Dimens.paddingMedium
private val IconVerticalPadding: Dp = Dimens.paddingSmall
/**
 * This alpha applies to the background of the text panel.
 */
private const val TEXT_ALPHA: Float = 0.95f

@Preview
@Composable
private fun PressureReliefLevelControlCardPreview() {
    // Both picker items use the same label key, so the card shows the same text whichever index is
    // selected.
    val control = MyOptionsViewModel.UiModel.Section.ControlGroup.Control(
        "",
        true,
        "device_control_pressure_relief_level_label",
        "device_control_pressure_relief_level_description_markdown",
        null,
        null,
        MyOptionsViewModel.UiModel.Section.ControlGroup.Control.Type.Picker(
            items = persistentListOf(
                MyOptionsViewModel.UiModel.Section.ControlGroup.Control.Type.Picker.Item("device_control_pressure_relief_level_value_1", 1),
                MyOptionsViewModel.UiModel.Section.ControlGroup.Control.Type.Picker.Item("device_control_pressure_relief_level_value_1", 1),
            ),
            selectedIndex = 0
        ),
        null,
        null,
        "UIState.EprLevel.value",
        1,
    )
    // Wrapping in AppTheme provides the typography and Dimens-based styling that ControlCard
    // reads.
    AppTheme(ThemeConfig.DEFAULT) {
        ControlCard(
            control = control,
            onControlClick = {}
        )
    }
}

@Preview
@Composable
private fun SmartStartControlCardPreview() {
    // With selectedIndex 0, the value line resolves the "device_control_value_on" key.
    val control = MyOptionsViewModel.UiModel.Section.ControlGroup.Control(
        "",
        true,
        "device_control_smartstart_label",
        "device_control_smartstart_description_markdown",
        null,
        null,
        MyOptionsViewModel.UiModel.Section.ControlGroup.Control.Type.Picker(
            items = persistentListOf(
                MyOptionsViewModel.UiModel.Section.ControlGroup.Control.Type.Picker.Item("device_control_value_on", "On"),
                MyOptionsViewModel.UiModel.Section.ControlGroup.Control.Type.Picker.Item("device_control_value_off", "Off"),
            ),
            selectedIndex = 0
        ),
        null,
        null,
        "UIState.SmartStart.value",
        "On",
    )
    AppTheme(ThemeConfig.DEFAULT) {
        ControlCard(
            control = control,
            onControlClick = {}
        )
    }
}

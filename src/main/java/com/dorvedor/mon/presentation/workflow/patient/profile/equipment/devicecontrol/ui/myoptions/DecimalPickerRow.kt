/*
 * Shows a tappable card row with a label, a value of one decimal place and an icon, and opens a
 * two-column picker for whole units and tenths when the row is tapped. The shown value comes from
 * the selected indexes into the unit and decimal lists. The picker's column states are read back
 * as strings and turned into a BigDecimal by calculatePickerValue. Changes are reported through a
 * debounced callback, and confirming reports the value held in rollbackValue. isPickerShown is the
 * shared flag that both opens and closes the dialog.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.ui.myoptions

import android.annotation.SuppressLint
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.dorvedor.mon.R
import theme.AppTheme
import theme.Dimens
import theme.LocalTheme
import theme.TextState
import theme.ThemeColors
import theme.ThemeLocals
import theme.textStyle
import theme.textStyleFor
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import android.util.Log
import theme.Picker
import theme.PickerColumn
import theme.rememberPickerState
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat

/**
 * How long the picker must stay unchanged before onPickerValueChanged fires; each new change
 * restarts this wait.
 */
private val debounceUpdateDuration = 500.milliseconds

@Composable
fun DecimalPickerRow(
    rowLabelStringKey: String,
    valuesUnits: ImmutableList<Int>,
    valuesDecimals: ImmutableList<Int>,
    selectedIndexUnits: Int,
    selectedIndexDecimal: Int,
    onPickerValueChanged: (BigDecimal) -> Unit,
) {
    val density = LocalDensity.current
    val coroutineScope = rememberCoroutineScope()
    // Holds the pending debounced report so that a later picker change can cancel it before it
    // fires.
    var debounceUpdateJob: Job? = null
    val isPickerShown = remember { mutableStateOf(false) }
    val pickerStateUnits = rememberPickerState()
    val pickerStateDecimal = rememberPickerState()
    // A missing index counts as 0. Tenths go through Double, so they are rounded to one place: 3 *
    // 0.1 gives 0.30000000000000004, which becomes 0.3. With units index 1 of [1..5] and decimal
    // index 1 of [1..5], the value is 2 + 0.2 = 2.2.
    val realValue = (valuesUnits.getOrNull(selectedIndexUnits) ?: 0).toBigDecimal().plus(
        (valuesDecimals.getOrNull(selectedIndexDecimal) ?: 0).let { decimal ->
            (decimal * 0.1).toBigDecimal().setScale(1, RoundingMode.HALF_UP)
        }
    )
    // Set from realValue only on first composition; after that it changes only when
    // onColumnsChanged writes the picker's current value into it.
    val rollbackValue = remember {
        mutableStateOf(realValue)
    }
    // Read once from the default locale; the same character is used in the row's number format and
    // as the picker's column separator.
    val decimalSeparator = remember { DecimalFormatSymbols(java.util.Locale.getDefault()).decimalSeparator }

    Card(
        modifier = Modifier.padding(bottom = Dimens.rowPadding),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.rowPadding)
                .clickable { isPickerShown.value = true },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Finds the string resource id by field name through reflection on R.string. These
            // fields are static, so the object passed to getInt is ignored. An unknown name is
            // logged and falls back to the shared empty string resource.
            @SuppressLint("DiscouragedApi")
            val labelResourceId =  try {
                R.string::class.java.getDeclaredField(rowLabelStringKey).let { field -> field.getInt(field) }
            } catch (e: NoSuchFieldException) {
                Log.d("com.dorvedor.mon.ui", "Resource not found: $rowLabelStringKey")
                com.dorvedor.mon.common.R.string.empty_string
            }

            Text(
                text = stringResource(id = labelResourceId),
                modifier = Modifier.padding(vertical = Dimens.rowPadding),
                style = ThemeLocals.LocalTheme.current.textAppearance.textStyle(),
            )
            Spacer(modifier = Modifier.weight(1f))

            // Forcing exactly one fraction digit keeps whole values visible as tenths, so 2 is
            // shown as "2.0", and the locale decides the separator character.
            val value = NumberFormat.getNumberInstance(java.util.Locale.getDefault())
                .apply {
                    (this as? DecimalFormat)
                        ?.decimalFormatSymbols?.decimalSeparator = decimalSeparator
                    this.minimumFractionDigits = 1
                    this.maximumFractionDigits = 1
                }.format(realValue)

            Text(
                text = value,
                modifier = Modifier.padding(start = Dimens.rowPadding, top = Dimens.rowPadding, bottom = Dimens.rowPadding, end = Dimens.valueEndPadding),
                style = ThemeLocals.LocalTheme.current.textAppearance.textStyleFor(TextState.DISABLED),
            )

            // Converts the theme font size from sp to dp, so the icon scales with the label text.
            val iconSizeDb = with(density) { ThemeLocals.LocalTheme.current.textAppearance.fontSize.toDp() }
            Icon(
                painter = painterResource(R.drawable.progress_circle_white),
                contentDescription = null,
                modifier = Modifier.size(iconSizeDb).padding(Dimens.iconPadding),
                tint = ThemeColors.iconTint,
            )
        }
    }

    // The dialog exists only while this flag is true; onColumnsChanged and onConfirm both clear
    // it.
    if (isPickerShown.value) {
        @SuppressLint("DiscouragedApi")
        val labelResourceId =  try {
            R.string::class.java.getDeclaredField(rowLabelStringKey).let { field -> field.getInt(field) }
        } catch (e: NoSuchFieldException) {
            Log.d("com.dorvedor.mon.ui", "Resource not found: $rowLabelStringKey")
            com.dorvedor.mon.common.R.string.empty_string
        }
        val labelPicker = stringResource(id = labelResourceId)
        val textCancel = stringResource(id = R.string.apnea_calculator_screen_start_exit_dialog_negative)
        val textSet = stringResource(id = R.string.target_pickerdialog_button_ok)
        // Columns show the raw integers as text, and the picker starts on the same indexes the row
        // used to compute realValue.
        val pickerDataUnits = PickerColumn(
            valuesUnits.map { unit -> unit.toString() }.toImmutableList(),
            pickerStateUnits,
            selectedIndexUnits,
            false
        )
        val pickerDataDecimals = PickerColumn(
            valuesDecimals.map { decimal -> decimal.toString() }.toImmutableList(),
            pickerStateDecimal,
            selectedIndexDecimal,
            false
        )
        val columns = listOf(pickerDataUnits, pickerDataDecimals).toImmutableList()

        Picker(
            title = labelPicker,
            separator = decimalSeparator.toString(),
            separatorIndex = 0,
            columns = columns,
            confirmText =  textSet,
            cancelText = textCancel,
            onValueChange = {
                // Reports the value only once the picker has been still for debounceUpdateDuration
                debounceUpdateJob?.cancel()
                debounceUpdateJob = coroutineScope.launch {
                    delay(debounceUpdateDuration)
                    // Reads the picker states after the delay, so the value reported is the one
                    // showing once the columns settle, not the one from the first change.
                    val value = calculatePickerValue(
                        pickerStateUnits.value,
                        pickerStateDecimal.value
                    )
                    onPickerValueChanged(value)
                }
            },
            onColumnsChanged = {
                rollbackValue.value = calculatePickerValue(
                    pickerStateUnits.value,
                    pickerStateDecimal.value
                )
                isPickerShown.value = false
            },
            onConfirm = {
                onPickerValueChanged(rollbackValue.value)
                isPickerShown.value = false
            }
        )
    }
}

@SuppressLint("UnrememberedMutableState")
@Preview
@Composable
private fun DecimalPickerRowPreview() {
    AppTheme {
        // With index 1 in both lists, the row shows 2.2, or 2,2 in locales that use a comma.
        DecimalPickerRow(
            rowLabelStringKey = "",
            valuesDecimals = persistentListOf(1,2,3,4,5),
            valuesUnits = persistentListOf(1,2,3,4,5),
            selectedIndexUnits = 1,
            selectedIndexDecimal = 1,
            onPickerValueChanged = {}
        )
    }
}

/**
 * Turns the two column strings back into a number, with the second one counted in tenths: "3" and
 * "7" give 3 + 0.7 = 3.7, and "1" and "12" give 1 + 1.2 = 2.2. If either string is not an integer,
 * the result is BigDecimal.ZERO.
 */
private fun calculatePickerValue(valueUnits: String, valueDecimal: String): BigDecimal =
    valueUnits.toIntOrNull()?.let { units ->
        valueDecimal.toIntOrNull()?.let { decimal ->
            units.toBigDecimal().plus(
                (decimal * 0.1).toBigDecimal().setScale(1, RoundingMode.HALF_UP)
            )
        }
    } ?: BigDecimal.ZERO

/*
 * Draws an input field for a replacement interval in days, with helper lines for the allowed range
 * and the recommended value. The caller owns the current value, the validity and the enabled
 * state; the field only turns the typed text into an Int? and hands it back through onValueChange.
 * When the caller marks the value invalid, every helper line is tinted with the theme's error
 * color. A private preview wraps the field in AppTheme.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.schedule

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import com.dorvedor.mon.R
import theme.LabeledTextField
import variants.EquipmentVariants
import theme.AppTheme
import theme.Dimens
import theme.EquipmentVariant
import theme.toTextStyle

/**
 * The preview falls back to the neutral variant when none is given, and shows a disabled, invalid
 * field whose value of 1 is below the minimum of 21.
 */
@Composable
private fun PreviewReplacementScreen(
    variant: EquipmentVariant?,
) {
    AppTheme(
        variant = variant ?: EquipmentVariants.NEUTRAL
    ) {
        ScheduleItemTextField(
            name = "Name of Equipment",
            recurrenceDays = 1,
            recommendedRecurrenceDays = 30,
            minRecurrenceDays = 21,
            maxRecurrenceDays = 180,
            isEnabled = false,
            isValid = false,
            onValueChange = {}
        )
    }
}

/**
 * No range check happens here, so isValid must be worked out by the caller from minRecurrenceDays
 * and maxRecurrenceDays. A null recurrenceDays shows an empty field.
 */
@Composable
fun ScheduleItemTextField(
    name: String?,
    recurrenceDays: Int?,
    recommendedRecurrenceDays: Int,
    minRecurrenceDays: Int,
    maxRecurrenceDays: Int,
    isEnabled: Boolean,
    isValid: Boolean,
    onValueChange: (Int?) -> Unit,
) {
    LabeledTextField(
        title = name,
        inputLabel = stringResource(R.string.equipment_replacement_input_label),
        value = recurrenceDays?.toString() ?: "",
        helpersAndErrors = {
            val helperErrorTextColor = if (isValid) {
                // Unspecified leaves the text color to the style or the surrounding content color.
                Color.Unspecified
            } else {
                MaterialTheme.colorScheme.error
            }
            Column(
                modifier = Modifier,
                horizontalAlignment = Alignment.Start,
            ) {
                // The first helper line gives the allowed range, formatted with the min and max
                // values.
                Text(
                    text = stringResource(
                        R.string.content_description_allowed_value_equipment_replacement,
                        minRecurrenceDays,
                        maxRecurrenceDays
                    ),
                    color = helperErrorTextColor,
                    style = AppTheme.typography.captionSmall.toTextStyle()
                )
                Row(
                    modifier = Modifier,
                ) {
                    Text(
                        text = stringResource(R.string.digits_only),
                        color = helperErrorTextColor,
                        style = AppTheme.typography.subheading.toTextStyle(),
                    )
                    // The padding keeps the recommended-days hint apart from the digits-only hint
                    // on the same row.
                    Text(
                        text = stringResource(
                            R.string.recommended_s_day,
                            recommendedRecurrenceDays
                        ),
                        modifier = Modifier.padding(
                            start = Dimens.paddingSmall
                        ),
                        color = helperErrorTextColor,
                        style = AppTheme.typography.subheading.toTextStyle(),
                    )
                }
            }
        },
        isValid = isValid,
        isEnabled = isEnabled,
        keyboardType = KeyboardType.Number,
        onValueChange = remember(onValueChange) {
            { text: String ->
                val filteredDigitsValue = text.filter { it.isDigit() }
                // Non-digits are dropped first, so "1a2" becomes 12. Empty text, or a digit run
                // too large for Int, gives null.
                val newValue = filteredDigitsValue.toIntOrNull()
                // Because of remember(onValueChange), this lambda is rebuilt only when the caller
                // passes a different callback.
                onValueChange(newValue)
            }
        },
    )
}

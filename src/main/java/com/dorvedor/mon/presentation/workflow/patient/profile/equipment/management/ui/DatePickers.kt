/*
 * Shows a Material3 date picker dialog that lets the user pick a day from one year ago up to
 * today, with a title string chosen by each public wrapper. All three wrappers forward to one
 * private dialog. That dialog turns the LocalDate values into UTC-midnight epoch milliseconds for
 * the picker state and turns the confirmed millis back into a LocalDate for the caller. Dismissing
 * with Cancel or outside the dialog calls onDismiss, and it never calls onDateSelected.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import theme.AppTheme
import theme.Dimens
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset

/**
 * Each wrapper differs only in the title string resource id it passes, and each id is used as
 * given.
 */
@Composable
fun ComponentReplacedDatePicker(
    initialDate: LocalDate,
    onDateSelected: (LocalDate) -> Unit,
    onDismiss: () -> Unit,
) = EquipmentDatePicker(2131952226, initialDate, onDateSelected, onDismiss)

@Composable
fun LastOrderDatePicker(
    initialDate: LocalDate,
    onDateSelected: (LocalDate) -> Unit,
    onDismiss: () -> Unit,
) = EquipmentDatePicker(2131952230, initialDate, onDateSelected, onDismiss)

@Composable
fun ReorderedDatePicker(
    initialDate: LocalDate,
    onDateSelected: (LocalDate) -> Unit,
    onDismiss: () -> Unit,
) = EquipmentDatePicker(2131952246, initialDate, onDateSelected, onDismiss)

/** Date picker dialog limited to the last year; [titleRes] is the string resource id of the title. */
@Composable
@OptIn(ExperimentalMaterial3Api::class)
private fun EquipmentDatePicker(
    titleRes: Int,
    date: LocalDate,
    onDateSelected: (LocalDate) -> Unit,
    onDismiss: () -> Unit,
) {
    // Taken from the system clock in the default time zone, and read again on every recomposition.
    val today = LocalDate.now()
    val minDate = today.minusYears(1)
    // Both bounds are UTC midnights because the picker gives each day as its UTC-midnight millis.
    // The range is inclusive at both ends, so future days cannot be picked.
    val minDateMillis = minDate.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()
    val maxDateMillis = today.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()
    val selectableRange = minDateMillis..maxDateMillis
    val selectableDates = object : SelectableDates {
        override fun isSelectableDate(utcTimeMillis: Long): Boolean =
            utcTimeMillis in selectableRange

        // Years are already limited by yearRange below, and days outside the range stay blocked by
        // isSelectableDate.
        override fun isSelectableYear(year: Int): Boolean = true
    }
    val datePickerState = rememberDatePickerState(
        initialSelectedDateMillis = date.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli(),
        yearRange = minDate.year..today.year,
        selectableDates = selectableDates,
    )

    DatePickerDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = {
                val millis = datePickerState.selectedDateMillis
                val selected = millis?.let {
                    // Converting back through UTC gives the same calendar day that was tapped. If
                    // nothing is selected, confirming reports today.
                    Instant.ofEpochMilli(millis).atZone(ZoneOffset.UTC).toLocalDate()
                } ?: today
                onDateSelected(selected)
            }) { Text("OK") }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text("Cancel") }
        },
    ) {
        DatePicker(
            state = datePickerState,
            title = {
                Text(
                    text = stringResource(titleRes),
                    style = AppTheme.typography.title,
                    modifier = Modifier.padding(start = Dimens.large, end = Dimens.paddingSmall, top = Dimens.paddingMedium),
                )
            },
            showModeToggle = false,
        )
    }
}

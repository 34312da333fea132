/*
 * Lays out the My health screen: a top bar, a list with an optional error line, and a row per
 * answer. After the scaffold it draws at most one dialog, chosen by dialog: nothing for HIDDEN, a
 * number field for EVENTS_PER_HOUR, and a list of choices otherwise. The screen keeps no profile
 * of its own. Each option from the caller already holds a complete HealthViewData, so saving only
 * passes the chosen one, or the first option's copy with the typed AHI, to onSave.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.myhealth

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import com.dorvedor.mon.R
import com.dorvedor.mon.presentation.workflow.patient.profile.myhealth.MyHealthViewModel.DialogState
import theme.AppTheme
import theme.AppTopBar
import theme.Dimens
import theme.GroupRowItem

/**
 * My health: a row for each answer of the health profile; a row opens its question's dialog, whose
 * choice [onSave] sends as the changed profile.
 */
@Composable
fun MyHealthScreen(
    items: List<MyHealthViewModel.MyHealthItemData>,
    isLoading: Boolean,
    errorMessage: String?,
    dialog: DialogState,
    options: List<Pair<String, HealthViewData>>,
    onBack: () -> Unit,
    onDismiss: () -> Unit,
    onSave: (HealthViewData) -> Unit,
) {
    Scaffold(
        topBar = { AppTopBar(R.string.my_health_title, isLoading = isLoading, navigationIcon = AppTheme.Icons.BackIcon, onNavigationClick = onBack) },
        containerColor = MaterialTheme.colorScheme.background,
    ) { padding ->
        LazyColumn(Modifier.fillMaxSize(), contentPadding = padding) {
            // The error, when there is one, is the first item, above the rows.
            errorMessage?.let { item { Text(it, Modifier.padding(Dimens.spacingM), color = MaterialTheme.colorScheme.error) } }
            items(items) { row ->
                val onClick = (row.groupRowType as? GroupRowItem.IconRowType)?.onClick
                // A row is clickable only when it has an IconRowType and nothing is loading, so no
                // dialog opens while a request runs.
                Column(
                    Modifier.fillMaxWidth().let { if (onClick != null && !isLoading) it.clickable(onClick = onClick) else it }
                        .padding(horizontal = Dimens.spacingM, vertical = Dimens.rowVerticalPadding)
                ) {
                    // The header is the question; the sub-header below it is the current answer or
                    // the select prompt.
                    Text(row.header, style = MaterialTheme.typography.bodyLarge)
                    Text(row.subHeader, style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.primary)
                }
            }
        }
    }
    // The dialogs are drawn after the Scaffold, so they lie over it; HIDDEN stops here.
    if (dialog == DialogState.HIDDEN) return
    if (dialog == DialogState.EVENTS_PER_HOUR) {
        // The text is remembered only while this dialog is shown, so it starts empty each time and
        // is not filled with the current AHI.
        var text by remember { mutableStateOf("") }
        // Save is enabled only when the text parses as a Float: "7.5" gives 7.5f, copied into the
        // first option's profile. "7,5" and "abc" leave it disabled, since toFloatOrNull does not
        // accept a comma.
        AlertDialog(
            onDismissRequest = onDismiss,
            title = { Text(stringResource(R.string.my_health_events_per_hour_question)) },
            text = {
                OutlinedTextField(text, { text = it }, singleLine = true, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal))
            },
            confirmButton = {
                TextButton({ text.toFloatOrNull()?.let { onSave(options.first().second.copy(userEnteredAhi = it)) } }, enabled = text.toFloatOrNull() != null) {
                    Text(stringResource(R.string.my_health_save))
                }
            },
            dismissButton = { TextButton(onDismiss) { Text(stringResource(R.string.common_cancel)) } },
        )
        // Returns so the choice dialog below is not drawn as well.
        return
    }
    // Serves SLEEP_THERAPY and SLEEP_TEST; any state other than SLEEP_THERAPY gets the
    // test-location title.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = {
            Text(stringResource(if (dialog == DialogState.SLEEP_THERAPY) R.string.patient_profile_sleep_therapy_date_label else R.string.my_health_sleep_test_location_question))
        },
        text = {
            Column {
                // Tapping a label saves at once, which is why there is no confirm button.
                options.forEach { (label, data) ->
                    Text(label, Modifier.fillMaxWidth().clickable { onSave(data) }.padding(vertical = Dimens.spacingS))
                }
            }
        },
        confirmButton = {},
        dismissButton = { TextButton(onDismiss) { Text(stringResource(R.string.common_cancel)) } },
    )
}

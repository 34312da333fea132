/*
 * Pages through the year-end narrative screens one at a time. The screen list and the current page
 * come from a YearEndViewModel scoped to the hosting activity, so both outlive this composable and
 * are shared with anything else in that activity that uses it. The button advances by writing the
 * page back into that view model.
 */
package com.dorvedor.mon.presentation.workflow.patient.yearendwrapped

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.dorvedor.presentation.UiState
import theme.AppButton
import yearend.YearEndViewModel
import theme.LoadingText

/** The year-end sheet: one narrative screen at a time; its primary button goes to the next one. */
@Composable
fun YearEndWrappedContent() {
    val viewModel: YearEndViewModel = viewModel(LocalContext.current as ComponentActivity, factory = YearEndViewModel.Factory)
    val state by viewModel.screens.collectAsStateWithLifecycle()
    val page by viewModel.page.collectAsStateWithLifecycle()
    Column(Modifier.fillMaxWidth().padding(24.dp).testTag("YearEndSheet"), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        // Idle and Loading both fall to the loading text; a page past the end of the list, or null
        // data, draws nothing.
        when (val s = state) {
            is UiState.Success -> s.data?.getOrNull(page)?.let { screen ->
                screen.title?.let { Text(it, style = MaterialTheme.typography.headlineMedium) }
                screen.subtitle?.let { Text(it, style = MaterialTheme.typography.titleMedium) }
                screen.callout?.let { Text(it) }
                // Missing halves print as empty, so a point with no value shows just its title and
                // a space.
                screen.dataPoints.forEach { (title, value) -> Text("${title.orEmpty()} ${value.orEmpty()}") }
                // No button on the last page: with three screens, pages 0 and 1 show it and page 2
                // does not; a screen without primaryButton text gets none either.
                if (page < s.data.size - 1) screen.primaryButton?.let { AppButton(it, { viewModel.page.value = page + 1 }, testTag = "YearEndNext") }
            }
            is UiState.Error -> Text(s.message.orEmpty())
            else -> LoadingText()
        }
    }
}

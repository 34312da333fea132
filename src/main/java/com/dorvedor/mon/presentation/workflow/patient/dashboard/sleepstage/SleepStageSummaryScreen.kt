/*
 * Draws the sleep stage state from SleepStageSummaryViewModel: loading text, an error message, or
 * the night's asleep and in-bed times followed by a share bar for each stage.
 */
package com.dorvedor.mon.presentation.workflow.patient.dashboard.sleepstage

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dorvedor.mon.R
import com.dorvedor.presentation.UiState
import theme.LoadingText
import theme.ShareBar

/** The night's stages in graph order, each with its minutes and share of the night. */
@Composable
fun SleepStageSummaryScreen(viewModel: SleepStageSummaryViewModel) {
    val state by viewModel.sleepStages.collectAsStateWithLifecycle()
    when (val s = state) {
        is UiState.Success -> Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // A Success with null data leaves the column empty.
            val stages = s.data ?: return@Column
            // Minutes are split into hours and the remainder, so 425 gives 7 and 5; each time is
            // shown only when it is present.
            s.data.timeAsleepMinutes?.let { Text(stringResource(R.string.sleep_stage_asleep, it / 60, it % 60), style = MaterialTheme.typography.titleMedium) }
            s.data.timeInBedMinutes?.let { Text(stringResource(R.string.sleep_stage_in_bed, it / 60, it % 60)) }
            // The sum is at least 1, so a night with no stage minutes gives empty bars instead of
            // NaN shares.
            val total = stages.minutesByLabel.values.sum().coerceAtLeast(1)
            // Every label is listed in graph order, and a stage with no entry shows 0 minutes;
            // shares are of the summed stage minutes, so 90 of 450 fills 0.2 of the bar.
            SleepStageGraphLabel.entries.sortedBy { it.graphIndex }.forEach { label ->
                val minutes = stages.minutesByLabel[label] ?: 0
                Text(stringResource(R.string.sleep_stage_minutes, stringResource(label.titleRes), minutes), Modifier.testTag("stage_${label.name}"))
                ShareBar(minutes.toFloat() / total)
            }
        }
        is UiState.Error -> Text(s.message.orEmpty(), Modifier.padding(16.dp))
        else -> LoadingText(Modifier.padding(32.dp))
    }
}

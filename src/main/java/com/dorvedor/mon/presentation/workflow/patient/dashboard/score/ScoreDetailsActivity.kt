/*
 * Shows how one night's score breaks down into its parts. onCreate sets the Compose content over
 * the rows state and then, in a coroutine, reads the sleep records from the shared DataRepository.
 * If no records are loaded yet, it refreshes the dashboard cards first. It then picks the night
 * and turns it into one row per score part. Tapping a row replaces the list with a copy in which
 * that row's expanded flag is flipped, which recomposes ScoreDetails.
 */
package com.dorvedor.mon.presentation.workflow.patient.dashboard.score

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import com.dorvedor.mon.R
import com.dorvedor.mon.data.objects.TherapySummary
import com.dorvedor.mon.presentation.ui.base.BaseActivity
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.dorvedor.mon.presentation.workflow.patient.dashboard.cardui.DashboardRepository
import java.util.Locale
import kotlinx.coroutines.launch
import managers.DataRepository
import theme.ComposeScaffold

/** The score of a night (EXTRA_DATE, else the last one) in its parts; a row opens to how the part counts. */
class ScoreDetailsActivity : BaseActivity() {
    private val rows = mutableStateOf<List<ScoreDetailsRow>>(emptyList())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getString(R.string.score_details_title)
        // Rows are matched by equality and each has a different scoreType, so only the tapped row
        // changes; a new list is assigned so that the state sees the change.
        setContent { ComposeScaffold { ScoreDetails(rows.value) { row -> rows.value = rows.value.map { if (it == row) it.copy(isExpanded = !it.isExpanded) else it } } } }
        lifecycleScope.launch {
            val component = RMONApplication.appComponent()
            val nights = component.sharedRepository(DataRepository::class.java).sleepRecords
            // The records are read again after the refresh, so the night is chosen from whatever
            // the refresh left in the shared repository.
            if (nights.value.isEmpty()) DashboardRepository(component).refreshCards()
            val date = intent.getStringExtra(EXTRA_DATE)
            // Without a date the latest record is used; with a date, the last record whose start
            // date equals it. If nothing matches, rows stay empty and the screen is blank.
            nights.value.lastOrNull { date == null || it.startDate == date }?.let { rows.value = it.toRows() }
        }
    }

    /**
     * Usage minutes become hours and two-digit minutes, so 425 gives 7 h 05 min. A missing leak or
     * AHI value shows an empty text, and the total row shows the night's date.
     */
    private fun TherapySummary.SleepRecord.toRows() = listOf(
        ScoreDetailsRow(ScoreDetailsRow.ScoreType.USAGE, "${totalUsage / 60} h ${"%02d".format(totalUsage % 60)} min", usageScore, false),
        ScoreDetailsRow(ScoreDetailsRow.ScoreType.MASK_LEAK, leakPercentile?.let { String.format(Locale.ROOT, "%.1f L/min", it) }.orEmpty(), leakScore, false),
        ScoreDetailsRow(ScoreDetailsRow.ScoreType.EVENTS_PER_HOUR, ahi?.let { String.format(Locale.ROOT, "%.1f", it) }.orEmpty(), ahiScore, false),
        ScoreDetailsRow(ScoreDetailsRow.ScoreType.MASK_EVENTS, maskPairCount.toString(), maskScore, false),
        ScoreDetailsRow(ScoreDetailsRow.ScoreType.TOTAL, startDate, sleepScore, false)
    )

    companion object {
        const val EXTRA_DATE = "com.dorvedor.mon.presentation.workflow.patient.dashboard.score.date"
    }
}

@Composable
private fun ScoreDetails(rows: List<ScoreDetailsRow>, onRow: (ScoreDetailsRow) -> Unit) =
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        // Rows are drawn in the order of their type's index, not in the order toRows builds them;
        // the points line appears only when the row has a score.
        rows.sortedBy { it.scoreType.index }.forEach { row ->
            Column(Modifier.fillMaxWidth().clickable { onRow(row) }.testTag("score_${row.scoreType.name}")) {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    Icon(painterResource(row.scoreType.imageId), null, Modifier.size(24.dp), tint = colorResource(row.scoreType.colorId))
                    Text(stringResource(row.scoreType.labelId), style = MaterialTheme.typography.titleMedium)
                    row.score?.let { Text(stringResource(R.string.score_details_points, it, row.scoreType.denominator)) }
                }
                Text(row.value)
                if (row.isExpanded) {
                    Text(stringResource(row.scoreType.additionalInfoTitleId), style = MaterialTheme.typography.titleSmall)
                    Text(stringResource(row.scoreType.additionalInfoDescription))
                }
            }
        }
    }

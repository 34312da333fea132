/*
 * Loads the therapy history through HistoryRepository and draws it in Compose. The fragment holds
 * a MutableStateFlow of UiState, sets it to Loading and reloads on every resume, and its
 * ComposeView collects the flow into HistoryScreen. HistoryScreen lets the user pick a date range
 * and keeps the nights in that range, counting back from the latest night. Each performance card
 * shows an average over those nights beside a trend read from the health trends, and below them
 * come the health metrics that have trends.
 */
package com.dorvedor.mon.presentation.workflow.patient.dashboard.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.dorvedor.mon.R
import com.dorvedor.mon.data.objects.HealthTrendsData
import com.dorvedor.mon.data.objects.TherapySummary
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.dorvedor.mon.presentation.workflow.patient.dashboard.history.data.HistoryTabAhiTrend
import com.dorvedor.mon.presentation.workflow.patient.dashboard.history.data.HistoryTabMaskOnOffTrend
import com.dorvedor.mon.presentation.workflow.patient.dashboard.history.data.HistoryTabMaskSealTrend
import com.dorvedor.mon.presentation.workflow.patient.dashboard.history.data.HistoryTabSleepScoreTrend
import com.dorvedor.mon.presentation.workflow.patient.dashboard.history.data.HistoryTabUsageTrend
import com.dorvedor.mon.presentation.workflow.patient.dashboard.history.data.HistoryTrend
import com.dorvedor.mon.presentation.workflow.patient.dashboard.history.data.HistoryTrendItemActiveEnergy
import com.dorvedor.mon.presentation.workflow.patient.dashboard.history.data.HistoryTrendItemBloodOxygen
import com.dorvedor.mon.presentation.workflow.patient.dashboard.history.data.HistoryTrendItemBodyMassIndex
import com.dorvedor.mon.presentation.workflow.patient.dashboard.history.data.HistoryTrendItemExerciseMinutes
import com.dorvedor.mon.presentation.workflow.patient.dashboard.history.data.HistoryTrendItemHeartRateVariability
import com.dorvedor.mon.presentation.workflow.patient.dashboard.history.data.HistoryTrendItemRestingHeartRate
import com.dorvedor.mon.presentation.workflow.patient.dashboard.history.data.HistoryTrendItemSteps
import com.dorvedor.mon.presentation.workflow.patient.dashboard.history.data.HistoryTrendItemTimeInBed
import com.dorvedor.mon.presentation.workflow.patient.dashboard.history.data.HistoryTrendItemTotalTimeAsleep
import com.dorvedor.mon.presentation.workflow.patient.dashboard.history.data.HistoryTrendItemWeight
import com.dorvedor.mon.presentation.workflow.patient.dashboard.history.trends.TrendsCardType
import com.dorvedor.mon.presentation.workflow.patient.dashboard.history.trends.TrendsDateRange
import com.dorvedor.mon.presentation.workflow.patient.dashboard.history.trends.TrendsSectionType
import com.dorvedor.presentation.UiState
import java.time.LocalDate
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import theme.ComposeScaffold
import theme.LoadingText

/** The history tab's content: the score and therapy trends over the chosen date range. */
class HistoryFragment : Fragment() {
    /**
     * The repository is built from the application component on first use, which is the first
     * onResume.
     */
    private val repository by lazy { HistoryRepository(RMONApplication.appComponent()) }
    /**
     * The flow starts Idle, which HistoryScreen draws as loading text, and it is the only link
     * between the loader and the composition.
     */
    private val state = MutableStateFlow<UiState<HistoryRepository.History>>(UiState.Idle)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                ComposeScaffold {
                    // Collection follows the lifecycle, so updates are not collected while the
                    // view is below STARTED.
                    val history by state.collectAsStateWithLifecycle()
                    HistoryScreen(history)
                }
            }
        }

    override fun onResume() {
        super.onResume()
        // Loading is set before each fetch, so returning to the tab shows the loading text and
        // then fresh data instead of the previous result.
        state.value = UiState.Loading
        lifecycleScope.launch {
            val response = repository.load()
            // A failed response becomes an Error carrying the response's message, which
            // HistoryScreen prints as it is.
            state.value = if (response.isSuccessful) UiState.Success(response.content) else UiState.Error(response.errorMessage)
        }
    }
}

/** The health metrics of the sleep section, each with the item that reads it. */
private val healthItems = listOf(
    R.string.history_item_time_in_bed to HistoryTrendItemTimeInBed,
    R.string.history_item_time_asleep to HistoryTrendItemTotalTimeAsleep,
    R.string.history_item_steps to HistoryTrendItemSteps,
    R.string.history_item_exercise to HistoryTrendItemExerciseMinutes,
    R.string.history_item_active_energy to HistoryTrendItemActiveEnergy,
    R.string.history_item_resting_heart_rate to HistoryTrendItemRestingHeartRate,
    R.string.history_item_heart_rate_variability to HistoryTrendItemHeartRateVariability,
    R.string.history_item_blood_oxygen to HistoryTrendItemBloodOxygen,
    R.string.history_item_weight to HistoryTrendItemWeight,
    R.string.history_item_body_mass_index to HistoryTrendItemBodyMassIndex
)

/** A trend's direction by its sign; NONE when there is none. */
private fun trendState(trend: Any?): HistoryTrend.HistoryTrendState = when {
    // Only a Double carries a direction, and zero gives NEUTRAL; null or any other type gives
    // NONE, for which TrendCard draws no trend line.
    trend !is Double -> HistoryTrend.HistoryTrendState.NONE
    trend > 0 -> HistoryTrend.HistoryTrendState.POSITIVE
    trend < 0 -> HistoryTrend.HistoryTrendState.NEGATIVE
    else -> HistoryTrend.HistoryTrendState.NEUTRAL
}

@Composable
fun HistoryScreen(state: UiState<HistoryRepository.History>) {
    // Anything but a Success with data stops here: an Error prints its message, and everything
    // else, including a Success whose data is null, shows the loading text.
    val history = (state as? UiState.Success)?.data ?: return when (state) {
        is UiState.Error -> Text(state.message.orEmpty(), Modifier.padding(16.dp))
        else -> LoadingText(Modifier.padding(32.dp))
    }
    // The chosen range lives only in this composition, so it starts again at SevenDays whenever
    // the screen is composed anew.
    var range by remember { mutableStateOf(TrendsDateRange.SevenDays) }
    // The range counts back from the last night with data
    val last = history.nights.lastOrNull()?.let { LocalDate.parse(it.startDate) }
    // A night is kept when its date is not before last minus (rangeDays - 1), so the window is
    // rangeDays calendar days ending on the last night inclusive. With 7 and a last night on the
    // 10th, the nights from the 4th through the 10th remain. With no nights, last is null and the
    // list stays empty. The last entry is taken as the latest because HistoryRepository sorts
    // nights by start date.
    val nights = history.nights.filter { last != null && !LocalDate.parse(it.startDate).isBefore(last.minusDays(range.rangeDays - 1)) }
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // There is one chip per range; tapping a chip sets range, which recomposes the screen
            // and filters the nights again.
            TrendsDateRange.entries.forEach {
                FilterChip(it == range, { range = it }, { Text(stringResource(it.labelResId)) }, Modifier.testTag("range_${it.rangeDays}"))
            }
        }
        Text(
            if (nights.isEmpty()) stringResource(R.string.history_no_nights) else stringResource(R.string.history_nights, nights.size),
            Modifier.testTag("HistoryNights")
        )
        Text(stringResource(TrendsSectionType.PERFORMANCE.titleResId), style = MaterialTheme.typography.titleLarge)
        Text(stringResource(TrendsSectionType.PERFORMANCE.subtitleResId))
        val trends = history.trends
        // Each card pairs the average over the filtered nights with a trend read from the full
        // history trends, so changing the range changes only the averages.
        TrendCard(TrendsCardType.MYAIR_SCORE, nights.average { it.sleepScore.toDouble() }, HistoryTabSleepScoreTrend(trends))
        // Usage is stored in minutes and averaged in hours: nights of 420 and 480 minutes average
        // 7.5.
        TrendCard(TrendsCardType.USAGE, nights.average { it.totalUsage / 60.0 }, HistoryTabUsageTrend(trends))
        TrendCard(TrendsCardType.EVENTS_PER_HOUR, nights.average { it.ahi }, HistoryTabAhiTrend(trends))
        TrendCard(TrendsCardType.MASK_LEAK, nights.average { it.leakPercentile }, HistoryTabMaskSealTrend(trends))
        TrendCard(TrendsCardType.MASK_ON_OFF, nights.average { it.maskPairCount.toDouble() }, HistoryTabMaskOnOffTrend(trends))
        // Each item is called with the trends and kept only when it yields a
        // HealthTrendsData.Trend, so metrics without data drop out and the heading below appears
        // only when at least one remains.
        val health = healthItems.mapNotNull { (label, item) -> (item(trends) as? HealthTrendsData.Trend)?.let { label to it } }
        if (health.isNotEmpty()) {
            Text(stringResource(TrendsSectionType.THERAPY.titleResId), style = MaterialTheme.typography.titleLarge)
            Text(stringResource(TrendsSectionType.THERAPY.subtitleResId))
        }
        // A missing current average prints as 0.0, and Locale.ROOT keeps the decimal point a dot
        // whatever the device language.
        health.forEach { (label, trend) ->
            Text(stringResource(label) + ": " + stringResource(R.string.history_average, String.format(Locale.ROOT, "%.1f", trend.currentAverage ?: 0.0)))
        }
    }
}

/**
 * Null values from the selector are skipped; when none remain the result is null instead of the
 * NaN that average gives for an empty list, so TrendCard leaves out the average line.
 */
private fun List<TherapySummary.SleepRecord>.average(value: (TherapySummary.SleepRecord) -> Double?): Double? =
    mapNotNull(value).takeIf { it.isNotEmpty() }?.average()

@Composable
private fun TrendCard(type: TrendsCardType, average: Double?, trend: Any?) =
    ElevatedCard(Modifier.fillMaxWidth().testTag("trend_${type.name}")) {
        Column(Modifier.padding(16.dp)) {
            Text(stringResource(type.titleResId), style = MaterialTheme.typography.titleMedium)
            Text(stringResource(type.subtitleResId), style = MaterialTheme.typography.labelMedium)
            average?.let { Text(stringResource(R.string.history_average, String.format(Locale.ROOT, "%.1f", it))) }
            // The sign is dropped because the up or down wording carries it: a trend of -2.36
            // prints as 2.4 with the down text.
            val amount = String.format(Locale.ROOT, "%.1f", Math.abs((trend as? Double) ?: 0.0))
            when (trendState(trend)) {
                HistoryTrend.HistoryTrendState.POSITIVE -> Text(stringResource(R.string.history_trend_up, amount))
                HistoryTrend.HistoryTrendState.NEGATIVE -> Text(stringResource(R.string.history_trend_down, amount))
                HistoryTrend.HistoryTrendState.NEUTRAL -> Text(stringResource(R.string.history_trend_same))
                HistoryTrend.HistoryTrendState.NONE -> Unit
            }
        }
    }

/*
 * Loads one night's sleep summary and publishes it as a UiState that starts Idle and moves to
 * Loading, then Success or Error. loadSleepStages turns the given Date into a local calendar day
 * and runs GetSleepSummaryQuery for it. It then flattens the samples of every session, maps each
 * sample's stage to a SleepStageGraphLabel through label, and sums the whole minutes per label.
 * The totals for time asleep and time in bed are passed through unchanged.
 */
package com.dorvedor.mon.presentation.workflow.patient.dashboard.sleepstage

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.dorvedor.appsync.schema.GetSleepSummaryQuery
import com.dorvedor.appsync.schema.type.SleepStage
import com.dorvedor.mon.presentation.ui.base.AppComponent
import com.dorvedor.mon.presentation.ui.base.BaseRepository
import com.dorvedor.mon.presentation.ui.base.BaseViewModel
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.dorvedor.mon.presentation.ui.compose.sleepstage.SleepStageType
import com.dorvedor.presentation.UiState
import java.time.Duration
import java.time.Instant
import java.time.ZoneId
import java.util.Date
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** The sleep stages of a night (GetSleepSummary): the minutes in each stage, time asleep and in bed. */
class SleepStageSummaryViewModel(appComponent: AppComponent = RMONApplication.appComponent()) :
    BaseViewModel<SleepStageSummaryViewModel.Repository>(Repository::class.java, appComponent) {
    /**
     * minutesByLabel holds only the labels that had at least one sample, so a stage with no
     * samples is absent rather than zero. Both totals are null whenever the summary leaves them
     * out.
     */
    data class SleepStages(val minutesByLabel: Map<SleepStageGraphLabel, Long>, val timeAsleepMinutes: Int?, val timeInBedMinutes: Int?)

    class Repository(appComponent: AppComponent) : BaseRepository(appComponent)

    /** The night to show; none shows the last one. */
    var selectedDate: Date? = null
    val dispatcher: CoroutineDispatcher = appComponent.ioDispatcher

    /**
     * Only loadSleepStages writes this, and collectors see it read-only through sleepStages.
     */
    private val state = MutableStateFlow<UiState<SleepStages>>(UiState.Idle)
    val sleepStages: StateFlow<UiState<SleepStages>> = state.asStateFlow()

    /**
     * Loading is published before the query runs. If the query throws, or Instant.parse meets a
     * time that isn't an ISO-8601 instant, the exception leaves this method and the state stays at
     * Loading.
     */
    suspend fun loadSleepStages(date: Date) {
        state.value = UiState.Loading
        // The day is taken in the device's default zone, so one instant can fall on different days
        // on devices in different zones; LocalDate.toString then gives the yyyy-MM-dd form sent to
        // the query.
        val day = date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
        val response = appComponent.appSyncClient().execute<GetSleepSummaryQuery.Data>(GetSleepSummaryQuery(day.toString()))
        val summary = response.content?.getPatientWrapper?.sleepSummary
        // A missing summary becomes Error with errorMessage, or stringErrorCode when there is no
        // message. Toward the totals, each sample adds its own duration cut down to whole minutes:
        // two REM samples of 30 and 45 minutes give REM 75, and a 90-second sample adds 1.
        state.value = if (summary == null) UiState.Error(response.errorMessage ?: response.stringErrorCode) else UiState.Success(
            SleepStages(
                summary.sleepSessions.orEmpty().flatMap { it.sleepSamples.orEmpty() }
                    .groupBy { label(it.stage) }
                    .mapValues { (_, samples) -> samples.sumOf { Duration.between(Instant.parse(it.startTime), Instant.parse(it.endTime)).toMinutes() } },
                summary.totalTimeAsleepMinutes,
                summary.totalTimeInBedMinutes
            )
        )
    }

    /**
     * Null, or any SleepStage other than the four listed, counts as UNKNOWN. first throws
     * NoSuchElementException if no SleepStageGraphLabel carries the chosen type, and picks the
     * earliest declared label when several do.
     */
    private fun label(stage: SleepStage?): SleepStageGraphLabel {
        val type = when (stage) {
            SleepStage.awake -> SleepStageType.AWAKE
            SleepStage.asleepRem -> SleepStageType.REM
            SleepStage.asleepLight -> SleepStageType.LIGHT
            SleepStage.asleepDeep -> SleepStageType.DEEP
            else -> SleepStageType.UNKNOWN
        }
        return SleepStageGraphLabel.entries.first { it.sleepStageType == type }
    }

    companion object {
        /**
         * Builds the view model with the application's default AppComponent.
         */
        val Factory: ViewModelProvider.Factory = viewModelFactory { initializer { SleepStageSummaryViewModel() } }
    }
}

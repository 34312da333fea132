/*
 * Loads score summaries for the date the view model was created into a progress state flow, and
 * turns navigation requests into route states for the calendar screens. loadCalendarData first
 * publishes a loading state, then calls the repository and publishes either a success or an error
 * response in state. navigateToScreen reads and parses the route's JSON file for the legend and
 * details routes, then publishes the route with that content in navigationRouteState.
 * onResetNavigationRoute sets the route back to Unknown, so the next request is seen as a change.
 */
package com.dorvedor.mon.presentation.workflow.patient.calendar.goaltracking

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.dorvedor.mon.common.response.RMONResponse
import com.dorvedor.mon.data.repository.base.defaultSharedIds
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.dorvedor.mon.presentation.ui.livedata.ProgressViewState
import com.dorvedor.ui.common.jsoncontent.JsonContentData
import files.JsonFileReader
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import com.dorvedor.mon.presentation.ui.livedata.SingleLiveEvent
import com.dorvedor.mon.common.log.Logger
import org.joda.time.DateTime
import repository.GoalTrackingCalendarRepository
import com.dorvedor.mon.presentation.ui.base.BaseViewModel
import java.time.LocalDate
import java.util.Date

/**
 * Every coroutine here is launched on mainDispatcher, which defaults to Dispatchers.Main, so all
 * state writes happen there.
 */
class GoalTrackingCalendarViewModel(
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main
) : BaseViewModel<GoalTrackingCalendarRepository>(
    GoalTrackingCalendarRepository::class.java,
    RMONApplication.appComponent(),
    *defaultSharedIds()
) {

    /**
     * Legend and Details carry a file name, and navigateToScreen fills in their parsed content.
     * ScoreDetails carries only a date and is published unchanged. Unknown means no navigation is
     * pending.
     */
    sealed class CalendarState(
        open val jsonFileName: String?,
        open val jsonContentData: JsonContentData?
    ) {
        data object Unknown : CalendarState(null, null)
        data class GoalTrackingCalendarLegend(
            override val jsonFileName: String,
            override val jsonContentData: JsonContentData?
        ) : CalendarState(jsonFileName, jsonContentData)
        data class GoalTrackingCalendarDetails(
            override val jsonFileName: String,
            override val jsonContentData: JsonContentData?
        ) : CalendarState(jsonFileName, jsonContentData)
        data class GoalTrackingCalendarScoreDetails(val date: LocalDate) : CalendarState(null, null)
    }

    enum class Event {
        INVALID_FIELDS,
        CALENDAR_LEGEND
    }

    /**
     * Starts as not loading with a null payload; after a load the payload is an RMONResponse,
     * either success or error.
     */
    private val _uiState = MutableStateFlow<ProgressViewState<Any?>>(ProgressViewState(false, null))
    val state: StateFlow<ProgressViewState<Any?>> = _uiState.asStateFlow()

    /**
     * A StateFlow drops a value equal to its current one. Two requests for the same data-class
     * route with the same content would emit once unless the route is reset to Unknown in between.
     */
    private val _navigationRouteState = MutableStateFlow<CalendarState>(CalendarState.Unknown)
    val navigationRouteState: StateFlow<CalendarState> = _navigationRouteState.asStateFlow()

    /**
     * A container for one-off events.
     */
    val events: SingleLiveEvent<Event> = SingleLiveEvent()


    /**
     * Taken once at construction, so every later loadCalendarData call queries this same date,
     * even after the day changes.
     */
    private val currentDate: Date = DateTime.now().toDate()

    /**
     * Loads the calendar data for the current date.
     */
    fun loadCalendarData() {
        _uiState.update { state -> ProgressViewState.loading() }
        viewModelScope.launch(mainDispatcher) {
            // The fetch and the read of scoreSummaries run inside runCatching. On failure the
            // Throwable becomes the payload in place of the list, so observers of state must
            // check the payload's type.
            runCatching {
                // scoreSummaries is read only after scoreSummariesOf returns, so the list reflects
                // that call.
                repository.scoreSummariesOf(currentDate)
                repository.scoreSummaries
            }.onSuccess { list ->
                _uiState.update { state ->
                    ProgressViewState<Any?>(false, RMONResponse.successResponse(list))
                }
            }.onFailure { error ->
                _uiState.update { state ->
                    ProgressViewState<Any?>(false, RMONResponse.errorResponse(0, null, error.message, error))
                }
            }

        }
    }

    /**
     * Called when navigation request needs to be done.
     * @param  navigationRoute - the destination route
     */
    fun navigateToScreen(navigationRoute: CalendarState) {
        // Only Legend and Details have a file; for ScoreDetails and Unknown this is null, so no
        // file is read.
        val jsonFileName = when(navigationRoute) {
            is CalendarState.GoalTrackingCalendarDetails -> navigationRoute.jsonFileName
            is CalendarState.GoalTrackingCalendarLegend -> navigationRoute.jsonFileName
            else -> null
        }
        viewModelScope.launch(mainDispatcher) {
            try {
                val jsonFileContent = jsonFileName?.let {
                    JsonFileReader.read(RMONApplication.instance, jsonFileName)
                }
                val jsonContentData = jsonFileContent?.let { json -> JsonContentData.fromJson(json) }
                // copy keeps the file name and swaps in the parsed content, which stays null when
                // there was no file.
                val routeState = when (navigationRoute) {
                    is CalendarState.GoalTrackingCalendarDetails -> navigationRoute.copy(jsonContentData = jsonContentData)
                    is CalendarState.GoalTrackingCalendarLegend -> navigationRoute.copy(jsonContentData = jsonContentData)
                    else -> navigationRoute
                }
                _navigationRouteState.value = routeState
            } catch (e: Exception) {
                // If reading or parsing throws, the error is only logged and navigationRouteState
                // keeps its previous route.
                Logger.error(
                    "com.dorvedor.mon.model",
                    "Error reading goal tracking calendar data from file: $jsonFileName", e)
            }
        }
    }

    /**
     * Called when navigation was finished.
     * It resets the value of the corresponding navigation route to [CalendarState.Unknown]
     */
    fun onResetNavigationRoute() {
        viewModelScope.launch(mainDispatcher) {
            _navigationRouteState.value = CalendarState.Unknown
        }
    }

    companion object {
        /**
         * Builds the view model with the default Main dispatcher.
         */
        val Factory: ViewModelProvider.Factory = viewModelFactory {
            initializer {
                GoalTrackingCalendarViewModel()
            }
        }
    }
}

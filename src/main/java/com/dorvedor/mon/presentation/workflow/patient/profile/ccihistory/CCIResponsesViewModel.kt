/*
 * Loads care check-in survey responses and sleep library data through the repository, publishes
 * them as state flows, and turns user taps into one-shot route events. queryCCIResponses sets the
 * response state to Loading, fetches on the main dispatcher, stores the resulting UiState, and
 * then emits a route event based on it. Link taps log an analytics event before their route is
 * emitted. The history route depends on a Success state already being stored. The sleep library
 * state stays null until a fetch succeeds.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.ccihistory

import com.dorvedor.mon.data.repository.base.CachePolicy as FetchPolicy
import com.dorvedor.presentation.UiState
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.dorvedor.mon.data.model.AnalyticsEvent
import com.dorvedor.mon.data.objects.SleepLibraryData
import com.dorvedor.mon.data.repository.base.defaultSharedIds
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.dorvedor.mon.presentation.workflow.patient.profile.ccihistory.models.CCISurveyUiModels
import com.dorvedor.mon.presentation.ui.base.AppComponent
import com.dorvedor.presentation.toUiState
import com.dorvedor.remote.RemoteStatus
import com.dorvedor.mon.presentation.ui.base.BaseViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CCIResponsesViewModel(
    appComponent: AppComponent = RMONApplication.appComponent(),
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main
) : BaseViewModel<CCIResponsesRepository>(
    repositoryClass = CCIResponsesRepository::class.java,
    appComponent = appComponent,
    *defaultSharedIds()
) {

    companion object{
        /**
         * Builds the view model with its default arguments, so the application's component and
         * Dispatchers.Main are used.
         */
        val Factory = viewModelFactory {
            initializer {
                CCIResponsesViewModel()
            }
        }
    }

    /**
     * ViewModel related variables.
     */

    private val _cciResponseUiState =
        MutableStateFlow<UiState<CCISurveyUiModels.CCISurveyData>>(UiState.Idle)
    val cciResponseUiState = _cciResponseUiState.asStateFlow()

    private val _sleepLibraryStateFlow = MutableStateFlow<SleepLibraryData?>(null)
    val sleepLibraryStateFlow= _sleepLibraryStateFlow.asStateFlow()

    /**
     * Created with no replay and no buffer, so an event emitted while nothing collects is lost
     * rather than replayed to a later collector.
     */
    private val _eventRoute = MutableSharedFlow<EventRoute>()
    val eventRoute = _eventRoute.asSharedFlow()

    /**
     * Only Success and Error produce a route; Loading and Idle emit nothing, so a refresh that is
     * still in progress never triggers navigation.
     */
    private suspend fun updateEventRoute(uiState: UiState<CCISurveyUiModels.CCISurveyData>) {
        when (uiState) {
            is UiState.Success -> {
                _eventRoute.emit(EventRoute.LatestResponse)
            }
            is UiState.Error -> {
                // A null message becomes an empty string, so the route always carries a String,
                // and messageRes is passed on as analyticsLocalId.
                _eventRoute.emit(EventRoute.LatestResponseOnError(uiState.message.orEmpty(), uiState.messageRes))
            }
            UiState.Loading ->{}
            UiState.Idle -> {}
        }
    }

    fun onLocalActionLink(param: String) {
        viewModelScope.launch(mainDispatcher) {
            logEvent(AnalyticsEvent.CARE_CHECK_IN_CONTENT_LINK_TAP)
            _eventRoute.emit(EventRoute.RecommendedContentLocalAction(param))
        }
    }

    fun onCCIWebviewActionLink(url: String) {
        viewModelScope.launch(mainDispatcher) {
            logEvent(AnalyticsEvent.CARE_CHECK_IN_CONTENT_LINK_TAP)
            _eventRoute.emit(EventRoute.RecommendedContentWebAction(url))
        }
    }

    fun onPullToRefresh() {
        // Uses NetworkFirst so a refresh asks the network before any cached copy.
        queryCCIResponses(FetchPolicy.NetworkFirst)
    }

    fun onGoToHistory() {
        viewModelScope.launch(mainDispatcher) {
            // Without a stored Success, for example while loading or after an error, the tap does
            // nothing and logs no analytics event.
            val cciSurveyData = (_cciResponseUiState.value as? UiState.Success)?.data ?: return@launch
            logEvent(AnalyticsEvent.CARE_CHECK_IN_VIEW_HISTORY_BUTTON_TAP)
            _eventRoute.emit(EventRoute.ResponseHistory(cciSurveyData))
        }
    }

    fun queryCCIResponses(fetchPolicy: FetchPolicy) {
        // Set before the coroutine launches, so collectors see Loading at once, even if the launch
        // is queued behind other main-thread work.
        _cciResponseUiState.update { UiState.Loading }
        viewModelScope.launch(mainDispatcher) {
            val response = repository.queryCCIResponse(fetchPolicy)
            // The response is always wrapped as a remote success, and toUiState decides whether it
            // becomes Success or Error for the route check below.
            val uiState = RemoteStatus.Success(response).toUiState()
            _cciResponseUiState.update { uiState }
            updateEventRoute(uiState)
        }
    }

    fun querySleepLibrary(fetchPolicy: FetchPolicy) {
        viewModelScope.launch(mainDispatcher) {
            val response = repository.querySleepLibrary(fetchPolicy)
            // On failure the previous value is kept, so data shown earlier stays on screen.
            if (response.status.isSuccess) {
                _sleepLibraryStateFlow.update { response.data }
            }
        }
    }

    sealed interface EventRoute {
        data class RecommendedContentLocalAction(val param: String) : EventRoute
        data class RecommendedContentWebAction(val url: String) : EventRoute
        data object LatestResponse : EventRoute
        data class ResponseHistory(
            val cciSurveyData: CCISurveyUiModels.CCISurveyData
        ) : EventRoute
        data class LatestResponseOnError(
            val errorMessage: String, val analyticsLocalId: Int? = null
        ) : EventRoute
    }
}

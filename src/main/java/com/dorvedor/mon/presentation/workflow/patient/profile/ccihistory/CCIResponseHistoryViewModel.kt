/*
 * Turns taps on recommended care check-in content into one-shot navigation events, and exposes
 * sleep library data loaded through CCIResponsesRepository. Each link tap logs an analytics event
 * and then emits a route on a shared flow that the screen collects. querySleepLibrary fills a
 * state flow only when the result is a success.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.ccihistory

import com.dorvedor.mon.data.repository.base.CachePolicy
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.dorvedor.mon.data.model.AnalyticsEvent
import com.dorvedor.mon.data.objects.SleepLibraryData
import com.dorvedor.mon.data.repository.base.defaultSharedIds
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.dorvedor.mon.presentation.ui.base.BaseViewModel
import com.dorvedor.mon.presentation.ui.base.AppComponent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Both parameters have defaults so Factory can build it with no arguments; every coroutine here is
 * launched on mainDispatcher.
 */
class CCIResponseHistoryViewModel(
    appComponent: AppComponent = RMONApplication.appComponent(),
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
) : BaseViewModel<CCIResponsesRepository>(
    repositoryClass = CCIResponsesRepository::class.java,
    appComponent = appComponent,
    *defaultSharedIds()
) {
    /**
     * Carries the tapped link to the screen: a full URL for web content or a single parameter for
     * content handled locally.
     */
    sealed interface EventRoute {
        data class RecommendedContentWebAction(val url: String) : EventRoute

        data class RecommendedContentLocalAction(val param: String) : EventRoute
    }

    companion object {
        val Factory = viewModelFactory {
            initializer {
                CCIResponseHistoryViewModel()
            }
        }
    }

    /**
     * Has no replay and no buffer, so emit suspends until each current collector takes the event,
     * and an event emitted while nothing collects is not delivered later.
     */
    private val _eventRoute = MutableSharedFlow<EventRoute>()
    val eventRoute: SharedFlow<EventRoute> = _eventRoute.asSharedFlow()

    /**
     * The analytics event is logged before the route is emitted, so the tap is counted even if no
     * collector receives it.
     */
    fun onCCIWebViewActionLink(url: String) {
        viewModelScope.launch(mainDispatcher) {
            logEvent(event = AnalyticsEvent.CARE_CHECK_IN_CONTENT_LINK_TAP)
            _eventRoute.emit(EventRoute.RecommendedContentWebAction(url))
        }
    }

    fun onLocalActionLink(param: String) {
        viewModelScope.launch(mainDispatcher) {
            logEvent(AnalyticsEvent.CARE_CHECK_IN_CONTENT_LINK_TAP)
            _eventRoute.emit(EventRoute.RecommendedContentLocalAction(param))
        }
    }

    // Section : Sleep Library
    private val _sleepLibraryStateFlow: MutableStateFlow<SleepLibraryData?> = MutableStateFlow(null)
    /**
     * Starts at null and stays null until a successful query.
     */
    val sleepLibraryStateFlow: StateFlow<SleepLibraryData?> = _sleepLibraryStateFlow.asStateFlow()

    fun querySleepLibrary(fetchPolicy: CachePolicy) {
        viewModelScope.launch(mainDispatcher) {
            val resultData = repository.querySleepLibrary(fetchPolicy = fetchPolicy)
            // A failed result keeps the previous value; a successful result with null data sets
            // the state back to null.
            if (resultData.status.isSuccess) {
                _sleepLibraryStateFlow.update { resultData.data }
            }
        }
    }

}

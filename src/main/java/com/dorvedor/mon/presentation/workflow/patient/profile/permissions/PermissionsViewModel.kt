/*
 * Drives the app permissions screen by keeping a nullable PermissionsData and a UiState in state
 * flows, both fed by collecting the repository's remote status in init. Some toggle handlers write
 * the setting through the repository and then replay a short Loading-then-Success cycle with
 * applyUiChange. Others set Loading and launch a repository update, and the next Success arrives
 * through the same remote status collection. One-shot events go out through a SingleLiveEvent for
 * screen reactions and through a shared flow for closing the screen. queryPermissions starts a
 * load, checking Health Connect read permissions before it asks the repository.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.permissions

import healthconnect.HealthConnectManager

import com.dorvedor.mon.data.repository.base.CachePolicy

import com.dorvedor.mon.data.model.Feature
import com.dorvedor.mon.data.model.FeatureParam

import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder

import com.dorvedor.mon.data.repository.shared.AnalyticsRepository
import com.dorvedor.mon.data.repository.shared.SessionRepository as LoggedOutRepository

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

import androidx.lifecycle.viewModelScope

import com.dorvedor.mon.data.model.AnalyticsEvent
import com.dorvedor.mon.data.repository.base.SharedId
import com.dorvedor.mon.data.repository.base.defaultSharedIds
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.dorvedor.presentation.UiState

import com.dorvedor.mon.presentation.ui.base.BaseViewModel

import com.dorvedor.mon.presentation.ui.base.AppComponent
import com.dorvedor.mon.presentation.ui.livedata.SingleLiveEvent
import com.dorvedor.presentation.toUiState
import com.dorvedor.remote.RemoteStatus

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/*
 * View model of the app permissions screen.
 */
class PermissionsViewModel(
    appComponent: AppComponent = RMONApplication.appComponent(),
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main
) : BaseViewModel<PermissionsRepository>(
    PermissionsRepository::class.java,
    appComponent,
    *defaultSharedIds()
) {

    /**
     * Built once from the app context when the view model is created;
     * queryHealthConnectReadPermissions reads from it.
     */
    val myAirHealthConnectManager: HealthConnectManager = HealthConnectManager(appComponent.contextGetter().getContext())

    val isFingerprintSupported
        get() = repository.isFingerprintSupported

    /**
     * With no replay or buffer, an emit while nothing is collecting is lost, so the screen must be
     * collecting before onNavigateBack is called.
     */
    private val _finishEvent: MutableSharedFlow<Unit> = MutableSharedFlow()
    val finishEvent = _finishEvent.asSharedFlow()

    enum class Event {
        BIOMETRIC,
        SCREENSHOTS,
        SMART_COACHING_ENABLED,
        SMART_COACHING_DISABLED,
        HEALTH_CONNECT_ENABLED,
        HEALTH_CONNECT_DISABLED,
        PARTNER_INTEGRATION
    }

    /**
     * This is a var so onCleared can swap in a fresh instance.
     */
    var event = SingleLiveEvent<Event>()

    /**
     * Starts as a default PermissionsData rather than null, but a Success carrying null data
     * replaces it with null.
     */
    private val _permissionsData = MutableStateFlow<PermissionsData?>(PermissionsData())
    val permissionsData = _permissionsData.asStateFlow()

    private val _uiState = MutableStateFlow<UiState<PermissionsData?>>(UiState.Idle)
    val uiState = _uiState.asStateFlow()

    var hasAllHealthConnectReadPermissions = false

    /**
     * Every remote status is mapped and published as the UI state, but only a Success replaces the
     * stored data and pushes the pinpoint setting. A null data or null flag there counts as smart
     * coaching off.
     */
    init {
        viewModelScope.launch(mainDispatcher) {
            repository.remoteStatus.collect {
                val uiState = it.toUiState()
                if (uiState is UiState.Success) {
                    val data = uiState.data
                    _permissionsData.update {
                        data
                    }
                    val smartCoachingEnabled = data?.smartCoachingEnabled == true
                    repository.updatePinpointSettings(smartCoachingEnabled)
                }
                _uiState.update { uiState }
            }
        }
    }

    // Shows the loading state for a moment, then re-publishes the current data.
    private fun applyUiChange() {
        viewModelScope.launch(mainDispatcher) {
            _uiState.update { UiState.Loading }
            delay(REFRESHING_TIMEOUT)
            // The data is read after the delay, so a Success that the collector handled during the
            // 500 ms is what gets shown.
            _uiState.update { UiState.Success(_permissionsData.value) }
        }
    }

    private fun onEvent(event: Event) {
        this.event.notify(event)
    }

    /**
     * Reaches through the LOGGED_OUT shared repository to its ANALYTICS entry; a missing or
     * differently typed entry makes a cast throw.
     */
    val isAllowAnalyticsOptIn: Boolean?
        get() = (
            (repositoryMap[SharedId.LOGGED_OUT] as LoggedOutRepository).repositoryMap[SharedId.ANALYTICS] as AnalyticsRepository
            ).allowAnalyticsOptIn

    val isFingerprintEnabled: Boolean
        get() = repository.fingerprintEnabled

    fun logBiometricAnalytics(enabled: Boolean) {
        // Sends the ON or OFF value as a string under the ON_OFF parameter.
        logEvent(
            AnalyticsEvent.BIOMETRICS_ENABLED,
            mapOf(
                Pair(
                    AnalyticsEvent.Param.ON_OFF.paramName,
                    if (enabled) {
                        AnalyticsEvent.ParamValue.ON
                    } else {
                        AnalyticsEvent.ParamValue.OFF
                    }.toString()
                )
            )
        )
    }

    fun onNavigateBack() = viewModelScope.launch(mainDispatcher) {
        _finishEvent.emit(Unit)
    }

    fun onUpdateFingerprint(isEnabled: Boolean) {
        // The stored flag is the request ANDed with device support; for example, enabling on a
        // device without fingerprint support stores false and fires no BIOMETRIC event, while
        // analytics still logs the requested value.
        val showSupportAlert = isEnabled && isFingerprintSupported
        repository.setFingerprintEnabled(showSupportAlert)
        logBiometricAnalytics(isEnabled)
        applyUiChange()
        if (showSupportAlert) {
            onEvent(Event.BIOMETRIC)
        }
    }

    val isScreenshotsEnabled: Boolean
        get() = repository.screenshotsEnabled

    fun onUpdateScreenshots(isEnabled: Boolean) {
        repository.setScreenshotsEnabled(isEnabled)
        // Fires the same SCREENSHOTS event for both on and off.
        onEvent(Event.SCREENSHOTS)
        applyUiChange()
    }

    val isSmartCoachingSupported
        get() = repository.isSmartCoachingSupported

    fun onUpdateSmartCoachingEnabled(isEnabled: Boolean) {
        // Loading is set at once, before the launch; the matching Success comes later from the
        // remote status collector, not from this method. The event is sent only after the suspend
        // update returns.
        _uiState.update { UiState.Loading }
        viewModelScope.launch(mainDispatcher) {
            repository.updateSmartCoachingEnabled(isEnabled)
            onEvent(
                if (isEnabled) {
                    Event.SMART_COACHING_ENABLED
                } else {
                    Event.SMART_COACHING_DISABLED
                }
            )
        }
    }

    suspend fun queryHealthConnectReadPermissions() {
        // This suspends, and queryPermissions awaits it before querying the repository, so the
        // flag is set before that query runs.
        hasAllHealthConnectReadPermissions = myAirHealthConnectManager.hasAllReadPermissions()
    }

    fun onUpdateHealthConnectIntegration(isEnabled: Boolean) {
        viewModelScope.launch(mainDispatcher) {
            logEvent(
                AnalyticsEvent.HEALTH_SHARING_PERMISSION_ENABLED,
                mapOf(
                    Pair(
                        AnalyticsEvent.Param.ON_OFF.paramName,
                        if (isEnabled) {
                            AnalyticsEvent.ParamValue.ON
                        } else {
                            AnalyticsEvent.ParamValue.OFF
                        }.toString()
                    )
                )
            )

            // Enabling only logs and fires the event, leaving the repository untouched here;
            // disabling shows loading, writes false to the repository, then fires the event.
            if (isEnabled) {
                onEvent(Event.HEALTH_CONNECT_ENABLED)
            } else {
                _uiState.update { UiState.Loading }

                repository.updateHealthSharing(false)

                onEvent(Event.HEALTH_CONNECT_DISABLED)
            }
        }
    }

    /**
     * Like the two handlers below, this sets Loading and relies on the remote status collector to
     * publish the result.
     */
    fun onUpdateAnalytics(isEnabled: Boolean) {
        _uiState.update { UiState.Loading }
        viewModelScope.launch(mainDispatcher) {
            repository.updateAnalyticsEnabled(isEnabled)
        }
    }

    fun onUpdateShareWithProvider(isEnabled: Boolean) {
        _uiState.update { UiState.Loading }
        viewModelScope.launch(mainDispatcher) {
            repository.updateShareDetailsWithProvider(isEnabled)
        }
    }

    fun onUpdateMarketingOptIn(isEnabled: Boolean) {
        _uiState.update { UiState.Loading }
        viewModelScope.launch(mainDispatcher) {
            repository.updateMarketingOptIn(isEnabled)
        }
    }

    fun queryPermissions(fetchPolicy: CachePolicy) {
        // Loading is set even when a load is already running and this returns early; the running
        // load's result then replaces it through the collector.
        _uiState.update { UiState.Loading }
        if (repository.remoteStatus.value == RemoteStatus.Loading) {
            return
        }
        viewModelScope.launch(mainDispatcher) {
            queryHealthConnectReadPermissions()
            repository.queryPermissions(fetchPolicy)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // A fresh instance means observers still holding the old one get no further events; the
        // repository's state is reset as well.
        event = SingleLiveEvent()
        repository.reset()
    }

    companion object {
        /**
         * Builds the view model with the default app component and the Main dispatcher, so the
         * constructor parameters are only overridable by direct construction.
         */
        val Factory =
            InitializerViewModelFactoryBuilder().run {
                addInitializer(PermissionsViewModel::class) {
                    PermissionsViewModel()
                }
                build()
            }

        /**
         * The delay, in milliseconds, that applyUiChange keeps the Loading state visible.
         */
        private const val REFRESHING_TIMEOUT = 500L
    }

    fun partnerIntegrationUrl(): String? = repository.partnerIntegrationUrl()

    fun onPartnerIntegrationTap() {
        val integrationId = partnerIntegrationUrl()

        // The feature and source parameters are always sent; the integration id is added only when
        // the URL is non-null and extractIntegrationId returns a non-null value.
        logEvent(
            AnalyticsEvent.PERMISSIONS_PARTNER_INTEGRATIONS,
            buildMap {
                put(FeatureParam.FEATURE.paramName, Feature.PARTNER_INTEGRATIONS.featureName)
                put(AnalyticsEvent.Param.SOURCE.paramName, AnalyticsEvent.ParamValue.SCREEN_PERMISSIONS.toString())
                integrationId
                    ?.let { extractIntegrationId(it) }
                    ?.let { put(AnalyticsEvent.Param.INTEGRATION_ID.paramName, it) }
            }
        )

        onEvent(Event.PARTNER_INTEGRATION)
    }

    /**
     * These three delegate straight to the repository with no caching here.
     */
    fun shouldShowPartnerIntegrations(): Boolean = repository.shouldShowPartnerIntegrations()
    fun supportsTherapyJourney() = repository.supportsTherapyJourney
    fun supportsPreTherapyJourney() = repository.supportsPreTherapyJourney
}

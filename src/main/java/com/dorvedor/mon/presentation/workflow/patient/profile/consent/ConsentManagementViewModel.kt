/*
 * Loads a HIPAA consent status on demand and publishes it to the screen as a StateFlow of UiState
 * that goes from Idle to Loading, then to Success or Error. The fetch runs on the use case's own
 * dispatcher. On failure, the error text depends on whether the device is connected. Screen-view
 * analytics are sent separately through logScreenName. The companion Factory builds the
 * dependencies from the application component.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.consent

import com.dorvedor.mon.data.analytics.AnalyticsReporter
import com.dorvedor.mon.data.model.FeatureParam as AnalyticsParam
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.dorvedor.mon.common.log.AppFileLog
import com.dorvedor.mon.data.controller.DefaultAnalyticsParams
import com.dorvedor.mon.common.connection.ConnectionHelper
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.dorvedor.mon.common.log.LogUtils
import com.dorvedor.presentation.UiState

/**
 * ViewModel for Consent Management screen.
 * Manages UI state and exposes domain data from HipaaStatusUseCase.
 */
class ConsentManagementViewModel(
    private val hipaaStatusUseCase: HipaaStatusUseCase,
    private val connectionHelper: ConnectionHelper,
    private val analyticsReporter: AnalyticsReporter
) : ViewModel() {

    /**
     * Holds Idle until loadHipaaConsentStatus is first called; each later call moves it through
     * Loading again.
     */
    private val _uiState = MutableStateFlow<UiState<HipaaConsentStatus>>(UiState.Idle)
    val uiState = _uiState.asStateFlow()

    /**
     * One-shot fetch of HIPAA consent status.
     * Fetches data immediately and updates state.
     * Handles loading, success, and error states.
     */
    fun loadHipaaConsentStatus() {
        viewModelScope.launch {
            // Set loading state
            _uiState.update { UiState.Loading }

            // One-shot fetch on the use case's dispatcher
            val result = withContext(hipaaStatusUseCase.ioDispatcher) {
                // The fetch runs on the use case's dispatcher, and the coroutine then resumes on
                // the viewModelScope dispatcher to publish the result.
                hipaaStatusUseCase.fetchHipaaStatus()
            }
            val hipaaStatus = result.data
            // Success needs both a success flag and non-null data, so a result whose meta reports
            // success but whose data is null still ends as Error.
            val currentState = when {
                result.meta.isSuccess && hipaaStatus != null -> UiState.Success<HipaaConsentStatus>(data = hipaaStatus)
                else -> {
                    // Connectivity is checked only after a failure: if connected the message is
                    // "error_general", otherwise the network-unreachable message; the second
                    // argument is null.
                    UiState.Error(
                        if (connectionHelper.isConnected()) "error_general"
                        else "network_not_reachable_patient_portal_server_error",
                        null
                    )
                }
            }

            // Update state
            _uiState.update { currentState }
        }
    }

    /**
     * Log screen view using AnalyticsReporter.
     */
    fun logScreenName() {
        // The lookup can return null; the check then records a MissedImpl entry and no screen view
        // is sent.
        val sName = DefaultAnalyticsParams.screenNames["ConsentManagementActivity"]
        
        // Check if screen name is registered
        LogUtils.check(
            sName != null,
            AppFileLog.LogType.MissedImpl,
            "Screen name not found for ConsentManagementActivity while logging in ProfileConsentViewModel.logScreenName"
        )
        
        // Only log if screen name was found
        sName?.let { details ->
            val params = mapOf(
                AnalyticsParam.FEATURE.paramName to details.params.featureName
            )
            analyticsReporter.logScreenName(details.screenName, params)
        }
    }

    companion object {
        val Factory: ViewModelProvider.Factory = viewModelFactory {
            initializer {
                // Each ViewModel creation builds a new repository and use case around the
                // application component.
                val serviceLocator = RMONApplication.appComponent()
                ConsentManagementViewModel(
                    hipaaStatusUseCase = HipaaStatusUseCase(HipaaStatusRepository(serviceLocator)),
                    connectionHelper = serviceLocator.connectionHelper(),
                    analyticsReporter = serviceLocator.analyticsReporter
                )
            }
        }
    }
}

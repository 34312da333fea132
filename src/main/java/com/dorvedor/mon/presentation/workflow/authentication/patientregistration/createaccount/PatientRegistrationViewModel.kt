/*
 * Checks and sends a new patient's registration and reports the outcome through one state flow.
 * register checks the fields, sets Loading, then launches the request in viewModelScope. The
 * endpoint depends on whether a machine serial number came in the saved state. Every outcome ends
 * in Registered or in an Error holding a string resource.
 */
package com.dorvedor.mon.presentation.workflow.authentication.patientregistration.createaccount

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.dorvedor.mon.R
import com.dorvedor.mon.presentation.ui.base.AppComponent
import com.dorvedor.mon.presentation.ui.base.BaseRepository
import com.dorvedor.mon.presentation.ui.base.BaseViewModel
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.dorvedor.remote.patient.error.RemoteErrorType
import com.dorvedor.rest.api.RmdEndpointConfiguration
import com.dorvedor.rest.api.RmdRestServiceFactory
import com.dorvedor.rest.api.process
import com.dorvedor.rest.endpoint.registration.RegistrationService
import com.dorvedor.rest.endpoint.registration.RegistrationService.PatientRegistrationRequest
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The new patient's account: e-mail and name go to the back end's registration, with the validated
 * machine's serial number (a patient on therapy) or without one (before therapy).
 */
class PatientRegistrationViewModel(
    savedState: SavedStateHandle,
    appComponent: AppComponent = RMONApplication.appComponent(),
) : BaseViewModel<BaseRepository>(BaseRepository::class.java, appComponent) {
    /**
     * Editing is the starting state and Loading means a request is under way. Error carries a
     * string resource id, and Registered carries the trimmed e-mail.
     */
    sealed interface State {
        data object Editing : State
        data object Loading : State
        data class Error(val message: Int) : State
        data class Registered(val email: String) : State
    }

    /**
     * This is null when the screen was opened without the serial extra, and null selects the
     * pre-therapy registration.
     */
    val serialNumber: String? = savedState[EXTRA_SERIAL_NUMBER]

    val state = MutableStateFlow<State>(State.Editing)

    fun register(email: String, firstName: String, lastName: String) {
        // A field holding only whitespace counts as empty, so "  " fails here without any request
        // being sent.
        if (email.isBlank() || firstName.isBlank() || lastName.isBlank()) {
            state.value = State.Error(R.string.registration_error_empty_field)
            return
        }
        state.value = State.Loading
        // The fields are trimmed and sent with the default locale's country code, for example
        // "US"; the serial number may be null.
        val request = PatientRegistrationRequest(email.trim(), firstName.trim(), lastName.trim(), Locale.getDefault().country, serialNumber)
        viewModelScope.launch {
            val result = try {
                val client = appComponent.getRestClient()
                val service = RmdRestServiceFactory.createRetrofit(client.baseUrl()).create(RegistrationService::class.java)
                if (serialNumber != null) {
                    service.registerTherapyPapPatient(client.headers(RmdEndpointConfiguration.REGISTER_THERAPY_PAP_PATIENT.isApiKeyRequired), request)
                } else {
                    service.registerPreTherapyDiagnosticPatient(client.headers(RmdEndpointConfiguration.REGISTER_PRE_THERAPY_DIAGNOSTIC_PATIENT.isApiKeyRequired), request)
                }.process().info
            } catch (e: Exception) {
                // Any exception becomes a null result, which falls through to the general error
                // below.
                null
            }
            // Success comes first. EMAIL_IN_USE and BAD_REQUEST get their own messages, and every
            // other error type, or a null result, gets the general one.
            state.value = when {
                result?.success == true -> State.Registered(request.email)
                result?.errorType == RemoteErrorType.EMAIL_IN_USE -> State.Error(R.string.registration_error_email_in_use)
                result?.errorType == RemoteErrorType.BAD_REQUEST -> State.Error(R.string.registration_error_invalid)
                else -> State.Error(R.string.registration_error_general)
            }
        }
    }

    companion object {
        /**
         * This is the key under which the serial number is read from the saved state; the
         * factory's handle includes the starting intent's extras.
         */
        const val EXTRA_SERIAL_NUMBER = "com.dorvedor.mon.presentation.workflow.authentication.patientregistration.devicevalidation.serial_number"

        val Factory: ViewModelProvider.Factory = viewModelFactory {
            initializer { PatientRegistrationViewModel(createSavedStateHandle()) }
        }
    }
}

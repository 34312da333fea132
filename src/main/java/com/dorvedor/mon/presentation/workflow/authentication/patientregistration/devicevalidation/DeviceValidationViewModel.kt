/*
 * Holds the state of the new patient's machine check across its two screens. Field edits land in
 * the TextFieldState flows and clear the error. validateDevice hands the current text to
 * DeviceValidator, which runs in viewModelScope and reports through its own flow and failure
 * event. The route LiveData, moved by navigate and handleBack, tells the host which screen to
 * show, and uiState carries the loading flag and the machine found.
 */
package com.dorvedor.mon.presentation.workflow.authentication.patientregistration.devicevalidation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.dorvedor.mon.presentation.ui.base.AppComponent
import com.dorvedor.mon.presentation.ui.base.BaseRepository
import com.dorvedor.mon.presentation.ui.base.BaseViewModel
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.dorvedor.remote.patient.model.RemotePatientJourney
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/** What the machine validation shows: the request under way, and the machine the back end found. */
data class DeviceValidationState(
    val isLoading: Boolean = false,
    val machinePhotoPath: String = "",
    val machinePhotoUrl: String = "",
    val machineName: String = "",
)

/** A text field of the screen. */
class TextFieldState {
    /**
     * The text starts empty and is held exactly as typed, with no trimming.
     */
    val text = MutableStateFlow("")
}

/**
 * The new patient's machine: its serial and device numbers go to the back end ([deviceValidator]);
 * a machine it knows is shown for confirmation, and the confirmed numbers go on to the registration.
 */
class DeviceValidationViewModel(
    savedState: SavedStateHandle,
    appComponent: AppComponent = RMONApplication.appComponent(),
) : BaseViewModel<BaseRepository>(BaseRepository::class.java, appComponent) {
    enum class Route { Validation, Confirmation, Continue, Exit }

    /**
     * Read once from the saved state; null when the key is absent.
     */
    val patientJourney: RemotePatientJourney? =
        savedState["com.dorvedor.mon.presentation.workflow.authentication.patientregistration.patient_journey"]

    val serialNumber = TextFieldState()
    val deviceNumber = TextFieldState()

    /**
     * The validator is bound to viewModelScope, so a running check is cancelled when this view
     * model is cleared.
     */
    internal val deviceValidator = DeviceValidator(appComponent, viewModelScope)

    /**
     * The route starts on Validation, and only navigate writes it, so the host reacts to each
     * route that navigate sets.
     */
    private val _state = MutableLiveData(Route.Validation)
    val state: LiveData<Route> = _state

    val uiState = MutableStateFlow(DeviceValidationState())

    /** The numbers' error, shown under the fields. */
    val errorMessage = MutableStateFlow<String?>(null)

    /** A failure that is no answer about the numbers (no connection, the server's error). */
    val errorEvent: LiveData<Unit> = deviceValidator.failure

    fun navigate(route: Route) {
        _state.value = route
    }

    /**
     * Changes only isLoading and keeps the machine fields already set.
     */
    fun setLoading(isLoading: Boolean) = uiState.update { it.copy(isLoading = isLoading) }

    fun updateSerialNumber(value: String) {
        serialNumber.text.value = value
        // Any edit clears the shown error, so a refused number's message disappears as soon as the
        // patient corrects it.
        errorMessage.value = null
    }

    fun updateDeviceNumber(value: String) {
        deviceNumber.text.value = value
        errorMessage.value = null
    }

    /**
     * Sends the current text of both fields; the validator ignores a call made while a check is
     * already loading.
     */
    fun validateDevice() = deviceValidator.validate(serialNumber.text.value, deviceNumber.text.value)

    fun resetValidation() = deviceValidator.reset()

    /** The confirmation goes back to the numbers; the numbers leave the screen. */
    fun handleBack() = navigate(if (state.value == Route.Confirmation) Route.Validation else Route.Exit)

    companion object {
        val Factory: ViewModelProvider.Factory = viewModelFactory {
            initializer { DeviceValidationViewModel(createSavedStateHandle()) }
        }
    }
}

/*
 * Backs the manual device-update screen: it holds the serial and device numbers the user types,
 * and clears any shown error whenever either changes. validateDevice puts a timestamped
 * SetupDeviceModel into the shared DEVICE_SETUP repository and starts its validation. The callback
 * then pushes the response into progressViewState and clears isLoading. Navigation back goes out
 * as a one-shot finishEvent.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.deviceupdate.manual

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.dorvedor.mon.data.model.AnalyticsEvent
import com.dorvedor.mon.data.model.SetupDeviceModel
import com.dorvedor.mon.data.repository.base.SharedId
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.dorvedor.mon.presentation.ui.livedata.ProgressViewState
import com.dorvedor.mon.presentation.ui.base.AppComponent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import com.dorvedor.mon.presentation.ui.livedata.Observable
import com.dorvedor.mon.data.repository.shared.DeviceSetupRepository
import com.dorvedor.mon.presentation.ui.base.BaseViewModel
import java.text.DateFormat
import java.util.Date

class DeviceUpdateViewModel(
    appComponent: AppComponent = RMONApplication.appComponent(),
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
) : BaseViewModel<DeviceUpdateRepository>(
    DeviceUpdateRepository::class.java,
    appComponent,
    SharedId.DEVICE_SETUP
) {
    var serialNumber: String = ""
    var deviceNumber: String = ""

    /**
     * Starts from the repository's current loading flag with no model, so a screen that reopens
     * mid-validation shows progress at once.
     */
    private val _progressViewState = Observable<ProgressViewState<SetupDeviceModel>>(
        ProgressViewState(repository.isLoading.value, null)
    )
    val progressViewState: LiveData<ProgressViewState<SetupDeviceModel>> = _progressViewState

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    private val _errorMessage = MutableStateFlow<String?>(null)
    val errorMessage: StateFlow<String?> = _errorMessage.asStateFlow()

    /**
     * With no replay, an emission made while nothing collects is lost.
     */
    private val _finishEvent = MutableSharedFlow<Unit>()
    val finishEvent: SharedFlow<Unit> = _finishEvent.asSharedFlow()

    val isUpdateDevice: Boolean
        get() = repository.isUpdateDevice

    fun getProductInformationUrl(language: String): String? {
        return repository.getProductInformationUrl(language)
    }

    /**
     * Editing either field clears the previous validation error, so a stale message never sits
     * beside new input.
     */
    fun updateSerialNumber(newSerialNumber: String) {
        serialNumber = newSerialNumber
        setErrorLiveData(null)
    }

    fun updateDeviceNumber(newDeviceNumber: String) {
        deviceNumber = newDeviceNumber
        setErrorLiveData(null)
    }

    fun setErrorLiveData(errorMessage: String?) {
        _errorMessage.update { errorMessage }
    }

    /**
     * Both loading signals are set before the busy check. While repository.isLoading is true the
     * method returns without starting a request and leaves them set.
     */
    fun validateDevice() {
        _progressViewState.value = ProgressViewState.loading()
        _isLoading.update { true }
        if (repository.isLoading.value) return
        // The cast throws if the map holds another type under DEVICE_SETUP.
        val deviceSetupRepository = repositoryMap.get(SharedId.DEVICE_SETUP) as DeviceSetupRepository
        // Medium date with short time
        val date = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(Date())
        // The model starts with isValid false and no error; the repository's validation response
        // replaces that state.
        deviceSetupRepository.setupDeviceModel = SetupDeviceModel(
            serialNumber,
            deviceNumber,
            null,
            date,
            isValid = false,
            validationError = null,
        )
        // Only the callback resets isLoading to false and publishes the response.
        deviceSetupRepository.validateDevice { response ->
            _progressViewState.value = ProgressViewState(false, response)
            _isLoading.update { false }
        }
    }

    fun logManualMachineRegistrationHelp() {
        logEvent(AnalyticsEvent.MANUAL_MACHINE_REGISTRATION_HELP)
    }

    /**
     * Runs on mainDispatcher, which tests can replace through the constructor.
     */
    fun onNavigateBack(): Job = viewModelScope.launch(mainDispatcher) {
        _finishEvent.emit(Unit)
    }

    companion object {
        /**
         * Uses the default AppComponent and Dispatchers.Main, so screens built through this
         * factory cannot inject either.
         */
        val Factory: ViewModelProvider.Factory = viewModelFactory {
            initializer {
                DeviceUpdateViewModel()
            }
        }
    }
}

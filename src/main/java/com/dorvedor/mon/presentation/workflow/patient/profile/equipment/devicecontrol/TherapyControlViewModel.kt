/*
 * Backs the therapy control screen: it tracks whether the RAD device is in therapy or standby and
 * which dialog, if any, to show. Init starts collecting the shared repository's status flow
 * through StatusCollector, which calls onRadConnectionStatus. That method updates _therapyState
 * and shows or hides the disconnect dialog. onTherapyChange asks the repository to start or stop
 * therapy and sets the new state itself on success. Dialog changes rewrite the shared uiModel var
 * inside _uiState updates, and uiState merges this with _therapyState. Navigation and exit
 * requests go out on separate shared flows.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import com.dorvedor.mon.data.repository.shared.RadBluetoothSharedRepository
import com.dorvedor.devices.rad.shared.connection.FgState
import com.dorvedor.devices.rad.shared.connection.RadConnectionStatus
import com.dorvedor.mon.data.repository.base.SharedId
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.dorvedor.mon.presentation.ui.base.AppComponent
import com.dorvedor.mon.presentation.ui.base.BaseRepository
import com.dorvedor.mon.presentation.ui.base.BaseViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.ui.therapycontrol.THERAPY_CONTROL_SCREEN_KEY
import androidx.lifecycle.viewmodel.viewModelFactory
import resource.Resource

class TherapyControlViewModel(
    appComponent: AppComponent = RMONApplication.appComponent(),
    savedStateHandle: SavedStateHandle,
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default
) : BaseViewModel<BaseRepository>(BaseRepository::class.java, appComponent, SharedId.BLUETOOTH_FG) {
    /**
     * Lazy, so the map is first read from the status collector launched in init; the cast throws
     * if the entry is missing or has another type.
     */
    private val radBluetoothSharedRepository: RadBluetoothSharedRepository by lazy {
        repositoryMap[SharedId.BLUETOOTH_FG] as RadBluetoothSharedRepository
    }

    /**
     * Holds the current screen model; each writer copies it, reassigns it and then publishes the
     * copy.
     */
    private var uiModel: UiModel = UiModel(
        isLoading = false,
        therapyState = savedStateHandle[TherapyControlActivity.EXTRA_THERAPY_STATE] ?: TherapyState.UNKNOWN
    )

    /**
     * Reads the same saved-state key as uiModel, so both start with the same therapy state, or
     * UNKNOWN when the key is absent.
     */
    private val _therapyState = MutableStateFlow(savedStateHandle.get<TherapyState>(TherapyControlActivity.EXTRA_THERAPY_STATE) ?: TherapyState.UNKNOWN)

    val therapyState: StateFlow<TherapyState> = _therapyState.asStateFlow()


    private val _uiState = MutableStateFlow<Resource<UiModel>>(Resource.Success(uiModel))

    // Keeps the therapy state of the UI model in step with _therapyState.
    val uiState: StateFlow<Resource<UiModel>> = combine(_therapyState, _uiState) { therapyState,_ ->
        uiModel = uiModel.copy(therapyState = therapyState)
        // The _uiState value is ignored because uiModel already holds the latest dialog, written
        // before _uiState changed; only the therapy state is applied here.
        Resource.Success(uiModel)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, _uiState.value)


    /**
     * Without replay, a route emitted while nothing collects is lost rather than delivered later.
     */
    private val _navigationEvent = MutableSharedFlow<NavigationRoute>()
    val navigationEvent: SharedFlow<NavigationRoute> = _navigationEvent.asSharedFlow()

    private val _eventFlow = MutableSharedFlow<Event>()
    val eventFlow: SharedFlow<Event> = _eventFlow.asSharedFlow()


    /**
     * The collection lasts as long as viewModelScope and runs on mainDispatcher, so
     * onRadConnectionStatus runs there.
     */
    init {
        viewModelScope.launch(mainDispatcher) {
            radBluetoothSharedRepository.statusFlow.collect(StatusCollector(this@TherapyControlViewModel))
        }
    }

    private fun hideDialog()  {
        _uiState.update {
            uiModel = uiModel.copy(dialog = null)
            Resource.Success(uiModel)
        }
    }

   /**
    * Only THERAPY and STANDBY change the therapy state, for example THERAPY gives IN_THERAPY; any
    * other device state keeps the current one. A connected device clears any dialog, including a
    * GenericError; a disconnected one shows DeviceDisconnected.
    */
   internal fun onRadConnectionStatus(radConnectionStatus: RadConnectionStatus) {
        val deviceState = radConnectionStatus.deviceState
        if(deviceState == FgState.THERAPY || deviceState == FgState.STANDBY) {
            val therapyState = if(deviceState == FgState.THERAPY) TherapyState.IN_THERAPY else TherapyState.STANDBY
            if(therapyState != _therapyState.value) {
                _therapyState.update { therapyState }
            }
        }

        // Read before any update, so the dialog checks below compare against the dialog shown
        // before this status arrived.
        val dialog = uiModel.dialog
        val isConnected = radConnectionStatus.isConnected()

        if (isConnected) {
            if (dialog != null) {
                hideDialog()
            }
        } else {
            if(!isConnected) {
                // Skips republishing when the disconnect dialog is already shown, but replaces a
                // GenericError.
                if (dialog != Dialog.DeviceDisconnected) {
                    showDialog(dialog = Dialog.DeviceDisconnected)
                }
            }
        }
    }

    private fun showDialog(dialog: Dialog) {
        _uiState.update {
            uiModel = uiModel.copy(dialog = dialog)
            Resource.Success(uiModel)
        }
    }

    private fun updateUiGenericErrorDialog() {
        _uiState.update {
            uiModel = uiModel.copy(dialog = Dialog.GenericError)
            Resource.Success(uiModel)
        }
    }

    /**
     * Reports THERAPY_CONTROL_SCREEN_KEY to the analytics reporter.
     */
    fun logScreenName() {
        appComponent.analyticsReporter.logScreenName(THERAPY_CONTROL_SCREEN_KEY)
    }

    fun onDialogEvent(dialogEvent: DialogEvent) {
        when (dialogEvent) {
            // Emitted on defaultDispatcher; it suspends until any current collector of eventFlow
            // receives it.
            DialogEvent.Exit -> viewModelScope.launch(defaultDispatcher)  {
                _eventFlow.emit(Event.Exit)
            }
        }
    }


    fun onOptionsClick() {
        viewModelScope.launch(mainDispatcher) {
            _navigationEvent.emit(NavigationRoute.MY_OPTIONS)
        }
    }

    /**
     * Toggles based on the current state: IN_THERAPY stops therapy, while STANDBY or UNKNOWN
     * starts it. On failure the state is unchanged and GenericError is shown. On success the new
     * state is set directly, and a later status from the device may overwrite it.
     */
    fun onTherapyChange() {
        viewModelScope.launch(mainDispatcher) {
            when (_therapyState.value) {
                TherapyState.IN_THERAPY -> {
                    val result = radBluetoothSharedRepository.stopTherapy()
                    if(result.isFailure) {
                        updateUiGenericErrorDialog()
                        return@launch
                    }
                    _therapyState.update{ TherapyState.STANDBY}
                }
                TherapyState.STANDBY, TherapyState.UNKNOWN -> {
                    val result = radBluetoothSharedRepository.startTherapy()
                    if(result.isFailure) {
                        updateUiGenericErrorDialog()
                        return@launch
                    }
                    _therapyState.update{ TherapyState.IN_THERAPY}
                }
            }
        }
    }

    data class UiModel(
        val isLoading: Boolean,
        val therapyState: TherapyState,
        val dialog: Dialog? = null
    )

    sealed interface Dialog {
        data object DeviceDisconnected : Dialog
        data object GenericError : Dialog
    }

    sealed interface Event {
        data object Exit : Event
    }

    sealed interface DialogEvent {
        data object Exit : DialogEvent
    }

    companion object{
        /**
         * Only savedStateHandle is supplied, so the app component and both dispatchers take their
         * constructor defaults.
         */
        val factory: ViewModelProvider.Factory = viewModelFactory {
            initializer {
                TherapyControlViewModel(
                    savedStateHandle = this.createSavedStateHandle()
                )
            }
        }
    }

}

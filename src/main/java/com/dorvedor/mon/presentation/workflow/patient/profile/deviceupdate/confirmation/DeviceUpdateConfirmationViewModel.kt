/*
 * Backs the device update confirmation screen. It pairs the patient's last registered device with
 * the pending setup model so both can be shown. Save and retry taps go to the repository's update
 * call. The repository's remote status is mirrored into a UiState flow that the screen observes.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.deviceupdate.confirmation

import androidx.annotation.StringRes
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.dorvedor.mon.R
import com.dorvedor.mon.data.model.SetupDeviceModel
import com.dorvedor.mon.data.repository.base.SharedId
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.MyEquipmentData
import com.dorvedor.mon.presentation.ui.base.AppComponent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import com.dorvedor.presentation.toUiState
import com.dorvedor.remote.RemoteStatus
import com.dorvedor.mon.data.repository.shared.DeviceSetupRepository
import com.dorvedor.mon.data.repository.shared.GetEquipmentSharedRepository
import com.dorvedor.presentation.UiState
import com.dorvedor.mon.presentation.ui.base.BaseViewModel

class DeviceUpdateConfirmationViewModel(
    appComponent: AppComponent = RMONApplication.appComponent(),
    savedStateHandle: SavedStateHandle,
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main
): BaseViewModel<DeviceUpdateConfirmationRepository>(
    DeviceUpdateConfirmationRepository::class.java,
    appComponent,
    SharedId.DEVICE_SETUP,
    SharedId.GET_EQUIPMENT,
) {
    /**
     * Starts as Idle. After that, its values come from the remoteStatus collector in init, apart
     * from the Loading that updateDevice sets straight away.
     */
    private val _uiState: MutableStateFlow<UiState<MyEquipmentData>> =
        MutableStateFlow(UiState.Idle)
    val uiState: StateFlow<UiState<MyEquipmentData>> = _uiState.asStateFlow()

    private val isCoordinatorMode =
        savedStateHandle.get<Boolean>("extra_coordinator_mode") ?: false

    private val deviceSetupSharedRepository = repositoryMap[SharedId.DEVICE_SETUP] as DeviceSetupRepository
    /**
     * Although lazy, it is read during construction by deviceUpdateConfirmationUiState below, so
     * it resolves as soon as the view model is built.
     */
    private val equipmentSharedRepository by lazy {
        repositoryMap[SharedId.GET_EQUIPMENT] as GetEquipmentSharedRepository
    }

    /**
     * Computed once at construction. The current device is the equipment's last device converted
     * to a setup model, or null when there is none. The new device is the pending setup model from
     * the device setup repository.
     */
    val deviceUpdateConfirmationUiState: DeviceUpdateConfirmationUiState =
        DeviceUpdateConfirmationUiState(
            equipmentSharedRepository.equipment.getLastDevice()?.let {
               SetupDeviceModel.fromFgDevice(it)
            },
            deviceSetupSharedRepository.setupDeviceModel
        )

    init {
        // Maps each remote status to a UiState so the screen only needs to observe uiState;
        // collection lasts for the life of viewModelScope.
        viewModelScope.launch(mainDispatcher) {
            repository.remoteStatus.collect {
                val newState = it.toUiState()
                _uiState.update { newState}
            }
        }
    }

    data class DeviceUpdateConfirmationUiState(
        val currentDeviceInfo: SetupDeviceModel?,
        val newDeviceInfo: SetupDeviceModel?
    ){
        /**
         * With a current device the button reads as an update; without one it reads as a first
         * setup.
         */
        @StringRes val updateButtonResId = if (currentDeviceInfo != null) R.string.setup_button_update else R.string.setup_button_setup
    }

    private fun updateDevice(){
        // Loading is published before the guard. A repeated tap while a request is in flight still
        // shows Loading, but returns without starting a second updateDeviceData call.
        _uiState.update { UiState.Loading }
        if(repository.remoteStatus.value is RemoteStatus.Loading){
            return
        }
        viewModelScope.launch(mainDispatcher) {
            repository.updateDeviceData()
        }
    }

    fun disconnect(){
        viewModelScope.launch(mainDispatcher) { repository.disconnect() }
    }

    fun onUpdateSaveClicked(){
        updateDevice()
    }

    /**
     * Retry goes through updateDevice, so it gets the same in-flight guard as the save button.
     */
    fun remakeServerCall(){
        updateDevice()
    }


    companion object {
        /**
         * Builds the view model with a SavedStateHandle from the creation extras, leaving
         * appComponent and the dispatcher at their defaults.
         */
        val Factory = viewModelFactory {
            initializer {
                DeviceUpdateConfirmationViewModel(
                    savedStateHandle = createSavedStateHandle()
                )
            }
        }
    }

}

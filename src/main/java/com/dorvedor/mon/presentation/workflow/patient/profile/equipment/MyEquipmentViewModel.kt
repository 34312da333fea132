/*
 * Backs the equipment screen by fetching equipment through the repository into a Resource state
 * flow and deriving Bluetooth-connected and pair-button flags from the repository's readiness and
 * pairing flows. Button presses go through a connectivity check before being posted as one-shot
 * actions on singleLiveEvent. The init collectors keep the Bluetooth flags in step with the flows,
 * and requestGetEquipment recomputes them after each fetch.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment

import connectivity.ConnectionHelper
import device.DeviceSeries
import di.AppComponent
import mapper.toResource
import viewmodel.BaseViewModel
import resource.Resource
import event.SingleLiveEvent

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory

import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers
import com.dorvedor.mon.data.model.dashboard.Notification
import com.dorvedor.mon.data.model.dashboard.NotificationAction
import com.dorvedor.mon.data.repository.base.SharedId
import com.dorvedor.mon.presentation.ui.base.RMONApplication

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/**
 * Every coroutine here is launched on mainDispatcher, so all state-flow writes and repository
 * calls start on that dispatcher.
 */
class MyEquipmentViewModel(
    appComponent: AppComponent = RMONApplication.AppComponentProvider.get(),
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main
) : BaseViewModel<MyEquipmentRepository>(
    MyEquipmentRepository::class.java, appComponent,
    SharedId.GET_EQUIPMENT, SharedId.SERVER_NOTIFICATION, SharedId.POLICY_ACCEPTANCE,
    SharedId.APP_DEPRECATION,
    SharedId.DATA_SYNC,
    SharedId.ONBOARDING,
    SharedId.ANALYTICS, SharedId.COOKIE_CONSENT,
    SharedId.LOGGED_OUT,
    SharedId.ROOT_DETECTION,
    SharedId.APP_DEPRECATION,
    SharedId.IN_APP_UPDATE
) {

    private val connectionHelper: ConnectionHelper by lazy { appComponent.connectionHelper }

    private val _uiState = MutableStateFlow<Resource<MyEquipmentData>>(Resource.Idle)
    val uiState: StateFlow<Resource<MyEquipmentData>> = _uiState.asStateFlow()

    val currentDevice: MyEquipmentData.FgDevice?
        get() = repository.myEquipment?.lastDevice

    /**
     * Falls back to air10 when no equipment or device is loaded, so the air11-only Bluetooth flags
     * stay false until a device is known.
     */
    val deviceType: DeviceSeries
        get() = repository.myEquipment?.lastDevice?.deviceSeries ?: DeviceSeries.air10

    val loadedEquipment: MyEquipmentData?
        get() = repository.myEquipment

    /**
     * True only when the last fetch ended in Success and the network is currently connected; Idle,
     * Loading or error states disable actions.
     */
    val isEnabled: Boolean get() = (_uiState.value is Resource.Success) && connectionHelper.isConnected()

    private val _isBluetoothConnected = MutableStateFlow(false)
    val isBluetoothConnected: StateFlow<Boolean> = _isBluetoothConnected.asStateFlow()

    private val _showPairBluetoothButton = MutableStateFlow(false)
    val showPairBluetoothButton: StateFlow<Boolean> = _showPairBluetoothButton.asStateFlow()

    val singleLiveEvent = SingleLiveEvent<Action>()

    init {
        // Keep the Bluetooth UI state in sync with device pairing and readiness.
        viewModelScope.launch(mainDispatcher) {
            // Emits true only when ready, paired and air11 all hold, e.g. ready=true, paired=false
            // gives false. deviceType is read only when either flow emits, so a newly loaded
            // device does not change this until the next emission.
            combine(
                repository.isDeviceReady,
                repository.hasDevicePaired
            ) { isReady, hasPaired -> isReady && hasPaired && deviceType == DeviceSeries.air11 }
                .collect {
                    _isBluetoothConnected.value = it
                }
        }
        viewModelScope.launch(mainDispatcher) {
            // The pair button shows only for an air11 device that is not paired; a paired air11 or
            // any other series hides it.
            repository.hasDevicePaired.collect {
                _showPairBluetoothButton.value =
                    !it && deviceType == DeviceSeries.air11
            }
        }
    }

    /**
     * Event subscription starts only once the base class hands over a ready repository.
     */
    override fun onRepositoryReady(repository: MyEquipmentRepository) {
        viewModelScope.launch(mainDispatcher) {
            repository.subscribeToEvents()
        }
    }

    fun disconnectAndForgetDevice() {
        viewModelScope.launch(mainDispatcher) {
            repository.disconnectAndForgetDevice()
        }
    }

    fun handleNotifications(notifications: List<Notification>) {
        // Only the first VIRTUAL_COACH notification becomes a ShowPtaCard action; later matches
        // are ignored and an empty list posts nothing.
        notifications.find { it.action == NotificationAction.VIRTUAL_COACH }?.let {
            onAction(Action.ShowPtaCard(it))
        }
    }

    sealed class Action {
        data class UpdateDevice(val hasDevicePaired: Boolean) : Action()

        data object UpdateMask : Action()

        data object NoInternet : Action()
        data class ShowPtaCard(val notificationContent: Notification) : Action()

        data object PairBluetooth : Action()
    }

    fun onAction(event: Action) {
        singleLiveEvent.post(event)
    }

    fun onButtonPress(action: Action) {
        // Offline posts NoInternet. Online with a Success state posts the action. Online with any
        // other state starts a refetch and drops the action, so the user must press again.
        if (!connectionHelper.isConnected()) {
            onAction(Action.NoInternet)
        } else {
            if (isEnabled) {
                onAction(action)
            } else {
                requestGetEquipment()
            }
        }
    }

    fun onUpdateMachineButtonPress() {
        // The pairing flag is captured at press time and carried inside the action.
        onButtonPress(Action.UpdateDevice(repository.hasDevicePaired.value))
    }

    fun requestGetEquipment() {
        // While a request is in flight this returns without touching _uiState, so overlapping
        // calls never reset the state to Loading twice.
        if (repository.isLoading) return
        _uiState.value = Resource.Loading
        viewModelScope.launch(mainDispatcher) {
            _uiState.value = repository.requestEquipment(AppSyncResponseFetchers.d).toResource().also {
                if (it is Resource.Success) {
                    handleNotifications(it.data?.notifications ?: emptyList())
                }
            }
            // Recomputed here because deviceType may have changed with the fetched equipment,
            // which the init collectors would not notice until the flows emit again.
            _isBluetoothConnected.value =
                (deviceType == DeviceSeries.air11 && repository.isDeviceReady.value && repository.hasDevicePaired.value)
            _showPairBluetoothButton.value =
                deviceType == DeviceSeries.air11 && !repository.hasDevicePaired.value
            // Refreshing runs last and may update hasDevicePaired, which then flows through the
            // init collectors.
            repository.refreshDevicePairingStatus()
        }
    }

    companion object {
        /**
         * Builds the view model with its defaults: the application's component and the Main
         * dispatcher.
         */
        val Factory: ViewModelProvider.Factory = viewModelFactory {
            initializer { MyEquipmentViewModel() }
        }
    }
}

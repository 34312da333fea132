/*
 * Turns the shared Bluetooth repository's device status into a DeviceState for therapy control.
 * The flow starts eagerly in the view model scope, with its first value computed from the current
 * status, so deviceState holds a current value from construction on.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.dorvedor.bluetooth.arch.connection.DorvedorDeviceStatus
import com.dorvedor.devices.rad.shared.connection.FgState
import com.dorvedor.mon.data.repository.base.SharedId
import com.dorvedor.mon.data.repository.shared.RadBluetoothSharedRepository
import com.dorvedor.mon.presentation.ui.base.AppComponent
import com.dorvedor.mon.presentation.ui.base.BaseRepository
import com.dorvedor.mon.presentation.ui.base.BaseViewModel
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/** The machine as therapy control needs it: paired, connected, and in therapy or not. */
class TherapyControlDeviceCheckViewModel(appComponent: AppComponent = RMONApplication.appComponent()) :
    BaseViewModel<BaseRepository>(BaseRepository::class.java, appComponent, SharedId.BLUETOOTH_FG) {
    private val bluetooth = repositoryMap[SharedId.BLUETOOTH_FG] as RadBluetoothSharedRepository

    val deviceState: StateFlow<DeviceState> = bluetooth.deviceStatus.map(::toDeviceState)
        .stateIn(viewModelScope, SharingStarted.Eagerly, toDeviceState(bluetooth.deviceStatus.value))

    private fun toDeviceState(status: DorvedorDeviceStatus<*>?): DeviceState {
        val connection = status?.deviceConnectionStatus
        // Only THERAPY and STANDBY are told apart; any other state, or a missing connection
        // status, is UNKNOWN.
        val therapyState = when (connection?.deviceState) {
            FgState.THERAPY -> TherapyState.IN_THERAPY
            FgState.STANDBY -> TherapyState.STANDBY
            else -> TherapyState.UNKNOWN
        }
        // Pairing is read from the repository each time a status arrives. Connected needs an
        // authenticated, ready connection, so a null status gives Ready(isPaired, false, UNKNOWN).
        return DeviceState.Ready(bluetooth.isPaired(), connection?.isAuthenticatedAndReady() == true, therapyState)
    }

    sealed interface DeviceState {
        /**
         * Ready has identity equality, so every mapped status is a new value, and the StateFlow
         * emits it even when the fields match.
         */
        class Ready(private val paired: Boolean, private val connected: Boolean, val therapyState: TherapyState) : DeviceState {
            fun isPaired() = paired

            fun isConnected() = connected
        }

        /**
         * toDeviceState never returns this.
         */
        data object Unknown : DeviceState
    }

    companion object {
        val factory: ViewModelProvider.Factory = viewModelFactory {
            initializer { TherapyControlDeviceCheckViewModel() }
        }
    }
}

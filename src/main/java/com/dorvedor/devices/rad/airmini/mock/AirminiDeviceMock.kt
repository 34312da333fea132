package com.dorvedor.devices.rad.airmini.mock

import devicelink.ConnectionManager
import blechannel.MockChannel
import blechannel.BleFrameFilter
import scopes.TaskScope

import android.bluetooth.BluetoothDevice

import com.dorvedor.bluetooth.arch.ble.BleChannel
import com.dorvedor.bluetooth.arch.rmon.RmonBluetoothManager
import com.dorvedor.devices.rad.airmini.connection.AirminiDevice
import com.dorvedor.devices.rad.airmini.fig.FigSerializer
import com.dorvedor.devices.rad.shared.connection.FgState
import com.dorvedor.devices.rad.shared.connection.RadConnectionStatus

import appcontext.ContextProvider

/**
 * Only the connection manager is replaced. The rest of AirminiDevice behaves as usual, but BLE
 * traffic is routed to AirminiMock instead of a real peripheral.
 */
class AirminiDeviceMock(private val airminiMockController: AirminiMockController, bluetoothDevice: BluetoothDevice, deviceId: String, name: String) :
    AirminiDevice(bluetoothDevice, deviceId, name) {

    override fun createBluetoothManager(contextGetter: ContextProvider, scope: TaskScope): ConnectionManager<FgState>{
        // The mock reads on the TX characteristic and accepts writes on the RX characteristic
        return RmonBluetoothManager(listOf(BleChannel(setOf(RX_CHAR_UUID, TX_CHAR_UUID), BleFrameFilter(), FigSerializer())), MockChannel(
            AirminiMock(airminiMockController, TX_CHAR_UUID, RX_CHAR_UUID)
        ), RadConnectionStatus(FgState.UNKNOWN, FgState.UNKNOWN))
    }
}

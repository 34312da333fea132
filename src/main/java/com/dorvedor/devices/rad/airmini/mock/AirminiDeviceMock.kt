/*
 * Builds an Airmini device whose link runs against a simulator instead of the radio.
 * createBluetoothManager wires the usual BLE channel (RX/TX UUIDs, frame filter, FigSerializer)
 * into an RmonBluetoothManager, but routes its traffic through a MockChannel wrapping AirminiMock.
 * Both connection states start as UNKNOWN.
 */
package com.dorvedor.devices.rad.airmini.mock

import com.dorvedor.bluetooth.arch.api.BluetoothManager
import com.dorvedor.bluetooth.arch.ble.BleFrameFilter
import com.dorvedor.bluetooth.arch.mock.MockChannel
import kotlinx.coroutines.CoroutineScope

import android.bluetooth.BluetoothDevice

import com.dorvedor.bluetooth.arch.ble.BleChannel
import com.dorvedor.bluetooth.arch.rmon.RmonBluetoothManager
import com.dorvedor.devices.rad.airmini.connection.AirminiDevice
import com.dorvedor.devices.rad.airmini.fig.FigSerializer
import com.dorvedor.devices.rad.shared.connection.FgState
import com.dorvedor.devices.rad.shared.connection.RadConnectionStatus

import com.dorvedor.mon.common.ContextGetter

/**
 * Each createBluetoothManager call creates a new AirminiMock, and with it a new AirminiSim, all
 * driven by the same airminiMockController.
 */
class AirminiDeviceMock(private val airminiMockController: AirminiMockController, bluetoothDevice: BluetoothDevice, deviceId: String, name: String) :
    AirminiDevice(bluetoothDevice, deviceId, name) {

    override fun createBluetoothManager(contextGetter: ContextGetter, scope: CoroutineScope): BluetoothManager<FgState>{
        // The mock reads on the TX characteristic and accepts writes on the RX characteristic
        return RmonBluetoothManager(listOf(BleChannel(setOf(RX_CHAR_UUID, TX_CHAR_UUID), BleFrameFilter(), FigSerializer())), MockChannel(
            AirminiMock(airminiMockController, TX_CHAR_UUID, RX_CHAR_UUID)
        ), RadConnectionStatus(FgState.UNKNOWN, FgState.UNKNOWN))
    }
}

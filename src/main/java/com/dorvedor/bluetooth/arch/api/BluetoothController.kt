/*
 * Extends BluetoothRadio with control of one link: a nullable current BluetoothDevice, a StateFlow
 * of connection status, connect and disconnect, subscription to a characteristic UUID, reset, and
 * removal of the last connected device.
 */
package com.dorvedor.bluetooth.arch.api

import android.bluetooth.BluetoothDevice
import java.util.UUID
import com.dorvedor.data.connection.BluetoothConnectionStatus
import kotlinx.coroutines.flow.StateFlow as heg

interface BluetoothController : BluetoothRadio {
    val bluetoothDevice: BluetoothDevice?
    val bluetoothConnectionObservable: heg<BluetoothConnectionStatus>

    fun connect(bluetoothDevice: BluetoothDevice)
    fun disconnect(enableReconnection: Boolean)
    fun subscribe(characteristicId: UUID)
    fun reset()
    fun removeLastConnectedDevice()
}

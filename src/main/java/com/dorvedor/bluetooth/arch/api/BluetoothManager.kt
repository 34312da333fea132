/*
 * Gathers device status, BLE request sending and session-key handling into one contract for data
 * model T. Beside connectDevice, disconnect, reset and pullTxData, it exposes an NTP client, plus
 * an IO dispatcher and a coroutine scope for accessory work. It also offers two StateFlows, one
 * for device connection status and one for the Bluetooth link. Two shared flows carry the same
 * notification traffic in two forms, as parsed BleNotification objects and as JsonString values,
 * so a collector picks whichever form it needs.
 */
package com.dorvedor.bluetooth.arch.api

import android.bluetooth.BluetoothDevice
import com.dorvedor.bluetooth.arch.ble.BleNotification
import com.dorvedor.bluetooth.arch.ble.BleRequestor
import com.dorvedor.serializable.JsonSerializable
import com.dorvedor.bluetooth.arch.connection.DeviceConnectionStatus
import com.dorvedor.data.connection.BluetoothConnectionStatus
import com.dorvedor.serializable.JsonString
import kotlinx.coroutines.CoroutineDispatcher as ik3
import kotlinx.coroutines.CoroutineScope as qk3
import kotlinx.coroutines.flow.SharedFlow as kpf
import kotlinx.coroutines.flow.StateFlow as heg
import org.apache.commons.net.ntp.NTPUDPClient as NtpClient

/**
 * Manages the Bluetooth connection to an accessory and the requests and
 * notifications exchanged with it.
 *
 * @param T the accessory data model type.
 */
interface BluetoothManager<T : JsonSerializable> : DeviceStatusProvider<T>, BleRequestor, KeySessionManager {
    val ntpClient: NtpClient
    val deviceConnectionStatus: heg<DeviceConnectionStatus<T>>
    val ioDispatcher: ik3
    val accessoryScope: qk3
    val bluetoothConnectionStatus: heg<BluetoothConnectionStatus>
    val bleNotifications: kpf<BleNotification>

    val jsonNotifications: kpf<JsonString>

    fun connectDevice(device: BluetoothDevice)
    fun disconnect(enableReconnection: Boolean)
    fun reset()
    fun pullTxData()
}

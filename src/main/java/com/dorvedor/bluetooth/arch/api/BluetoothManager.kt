package com.dorvedor.bluetooth.arch.api

import android.bluetooth.BluetoothDevice
import com.dorvedor.bluetooth.arch.ble.BleNotification
import com.dorvedor.bluetooth.arch.ble.BleRequestor
import com.dorvedor.serializable.JsonSerializable
import unnamed.BluetoothConnectionStatus
import unnamed.DeviceConnectionStatus
import unnamed.DeviceStatusProvider
import unnamed.JsonData
import unnamed.NtpClient
import unnamed.heg
import unnamed.ik3
import unnamed.kpf
import unnamed.qk3

/**
 * Manages the Bluetooth connection to an accessory and the requests and
 * notifications exchanged with it.
 *
 * @param T the accessory data model type.
 */
interface BluetoothManager<T : JsonSerializable> : DeviceStatusProvider<T>, BleRequestor, KeySessionManager {
    /**
     * Also a BleRequestor and KeySessionManager, so requests and session keys go through the
     * manager.
     */
    val ntpClient: NtpClient
    val deviceConnectionStatus: heg<DeviceConnectionStatus<T>>
    val ioDispatcher: ik3
    val accessoryScope: qk3
    val bluetoothConnectionStatus: heg<BluetoothConnectionStatus>
    val bleNotifications: kpf<BleNotification>

    /**
     * JSON-level notifications, alongside the deserialized bleNotifications above.
     */
    val jsonNotifications: kpf<JsonData>

    /**
     * Takes a platform BluetoothDevice, unlike Accessory.connect, which takes none.
     */
    fun connectDevice(device: BluetoothDevice)
    /**
     * The flag decides whether reconnection stays allowed after this disconnect.
     */
    fun disconnect(enableReconnection: Boolean)
    fun reset()
    /**
     * EncoderManager and SerializerManager also declare pullTxData.
     */
    fun pullTxData()
}

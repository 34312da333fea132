/*
 * Describes an accessory that takes requests, is bound to a device, exposes its Bluetooth
 * connection status as a StateFlow, and connects or disconnects through suspending calls.
 */
package com.dorvedor.bluetooth.arch.api

import com.dorvedor.bluetooth.arch.connection.DorvedorDevice
import com.dorvedor.data.connection.BluetoothConnectionStatus
import kotlinx.coroutines.flow.StateFlow as heg

interface Accessory : AccessoryRequestor, BaseAccessory {
    val dorvedorDevice: DorvedorDevice<*>
    val bluetoothConnectionStatus: heg<BluetoothConnectionStatus>
    suspend fun connect()
    suspend fun disconnect(enableReconnection: Boolean)
}

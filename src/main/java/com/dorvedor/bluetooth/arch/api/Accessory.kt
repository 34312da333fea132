package com.dorvedor.bluetooth.arch.api

import unnamed.AccessoryDevice
import unnamed.BaseAccessory
import unnamed.BluetoothConnectionStatus
import unnamed.heg

/**
 * Also an AccessoryRequestor, so requests to one accessory go through processRequest.
 */
interface Accessory : AccessoryRequestor, BaseAccessory {
    val dorvedorDevice: AccessoryDevice<*>
    val bluetoothConnectionStatus: heg<BluetoothConnectionStatus>
    suspend fun connect()
    /**
     * The flag decides whether reconnection stays enabled after this disconnect.
     */
    suspend fun disconnect(enableReconnection: Boolean)
}

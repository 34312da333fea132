/*
 * Binds one AccessoryRequest to code that carries it out, given a device controller and a
 * Bluetooth manager for data model T.
 */
package com.dorvedor.bluetooth.arch.api

import com.dorvedor.bluetooth.arch.request.AccessoryRequest
import com.dorvedor.serializable.JsonSerializable

interface AccessoryHandler<T : JsonSerializable> {
    val request: AccessoryRequest
    fun handleRequest(
        deviceController: DeviceController,
        bluetoothManager: BluetoothManager<T>
    )
}

/*
 * Picks the RAD model from a device's service UUIDs, taken either from a bonded device's cached
 * list or from a scan's advertisement. A device that matches neither model gives null.
 */
package com.dorvedor.devices.rad.shared.connection

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.bluetooth.le.ScanResult
import com.dorvedor.bluetooth.arch.api.DeviceCreator
import com.dorvedor.bluetooth.arch.connection.DorvedorDevice
import com.dorvedor.devices.rad.airmini.connection.AirminiDevice
import com.dorvedor.devices.rad.pacific.connection.As11Device
import com.dorvedor.devices.rad.pacific.connection.As11DeviceController
import java.util.UUID

/** Makes the RAD device that a Bluetooth device's service UUIDs name. */
@SuppressLint("MissingPermission")
class RadDeviceCreator(private val deviceController: As11DeviceController) : DeviceCreator {
    override fun createDevice(bluetoothDevice: BluetoothDevice): DorvedorDevice<*>? =
        createDevice(bluetoothDevice, bluetoothDevice.uuids?.map { it.uuid }.orEmpty())

    override fun createDevice(scanResult: ScanResult): DorvedorDevice<*>? =
        createDevice(scanResult.device, scanResult.scanRecord?.serviceUuids?.map { it.uuid }.orEmpty())

    private fun createDevice(device: BluetoothDevice, services: List<UUID>): DorvedorDevice<*>? = when {
        // The AS11 is checked first, so a device listing both services becomes an As11Device.
        As11Device.SERVICE_UUID in services -> As11Device(device, deviceController)
        // An Airmini uses its MAC address as deviceId, and an empty name when the system has none.
        AirminiDevice.SERVICE_UUID in services -> AirminiDevice(device, device.address, device.name ?: "")
        else -> null
    }
}

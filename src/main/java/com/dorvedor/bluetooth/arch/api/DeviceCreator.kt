package com.dorvedor.bluetooth.arch.api

import android.bluetooth.BluetoothDevice
import android.bluetooth.le.ScanResult
import com.dorvedor.bluetooth.arch.connection.DorvedorDevice

interface DeviceCreator {
    /**
     * Both overloads return null when no DorvedorDevice is made for the input.
     */
    fun createDevice(bluetoothDevice: BluetoothDevice): DorvedorDevice<*>?
    fun createDevice(scanResult: ScanResult): DorvedorDevice<*>?
}

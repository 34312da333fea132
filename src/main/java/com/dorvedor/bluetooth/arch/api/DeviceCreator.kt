package com.dorvedor.bluetooth.arch.api

import android.bluetooth.BluetoothDevice
import android.bluetooth.le.ScanResult
import unnamed.AccessoryDevice

interface DeviceCreator {
    /**
     * Both overloads return null when no AccessoryDevice is made for the input.
     */
    fun createDevice(bluetoothDevice: BluetoothDevice): AccessoryDevice<*>?
    fun createDevice(scanResult: ScanResult): AccessoryDevice<*>?
}

/*
 * Extends DeviceCreator with association: associate takes an app context, a BLE device filter and
 * a callback for the outcome, and getAssociatedDevices lists devices for a context.
 */
package com.dorvedor.bluetooth.arch.api

import android.bluetooth.BluetoothDevice
import android.companion.BluetoothLeDeviceFilter
import android.content.Context

interface CompanionDevice : DeviceCreator {
    fun associate(appContext: Context, deviceFilter: BluetoothLeDeviceFilter, callback: CompanionDeviceCallback)
    fun getAssociatedDevices(appContext: Context): List<BluetoothDevice>
}

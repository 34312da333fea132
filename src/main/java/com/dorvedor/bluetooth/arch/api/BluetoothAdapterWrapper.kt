/*
 * Exposes an enabled flag, the bonded BluetoothDevices, and a lookup by address that may return
 * null.
 */
package com.dorvedor.bluetooth.arch.api

import android.bluetooth.BluetoothDevice

interface BluetoothAdapterWrapper {
    val isEnabled: Boolean
    val bondedDevices: Set<BluetoothDevice>
    fun getRemoteDevice(address: String): BluetoothDevice?
}

/*
 * Reports whether Bluetooth is currently enabled, as one Boolean query.
 */
package com.dorvedor.bluetooth.arch.api

interface BluetoothAdapterCheck {
    fun isBluetoothEnabled(): Boolean
}

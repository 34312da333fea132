/*
 * Single entry point that takes a BleRequest to send; BluetoothManager inherits it.
 */
package com.dorvedor.bluetooth.arch.ble

interface BleRequestor {
    fun sendBleRequest(rpc: BleRequest)
}

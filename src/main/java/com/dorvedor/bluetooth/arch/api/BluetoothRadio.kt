/*
 * Exposes received raw BLE data as a shared flow and accepts raw BLE data to process, answering
 * with a Boolean.
 */
package com.dorvedor.bluetooth.arch.api

import com.dorvedor.bluetooth.arch.ble.BleData
import com.dorvedor.bluetooth.arch.ble.RawData
import kotlinx.coroutines.flow.SharedFlow as kpf

interface BluetoothRadio {
    val receivedData: kpf<BleData<RawData>>
    fun processBleData(bleData: BleData<RawData>): Boolean
}

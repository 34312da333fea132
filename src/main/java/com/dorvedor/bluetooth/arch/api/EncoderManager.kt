/*
 * Adds to session-key handling a shared flow of received JSON BleData, a pullTxData trigger, and
 * an entry point for outgoing JSON BLE data.
 */
package com.dorvedor.bluetooth.arch.api

import com.dorvedor.bluetooth.arch.ble.BleData
import com.dorvedor.serializable.JsonString
import kotlinx.coroutines.flow.SharedFlow as kpf

interface EncoderManager : KeySessionManager {
    val receivedJsonData: kpf<BleData<JsonString>>
    fun pullTxData()
    fun processBleDataRequest(jsonRequest: BleData<JsonString>)
}

/*
 * Combines session-key handling with request tracking. sendingBleRequest takes a request together
 * with a SendBleRequestCallback, whose bleRequestCompleted signals the end of that request.
 * Received notifications are exposed both as BleNotification objects and as JsonString values, and
 * reset and pullTxData round out the contract.
 */
package com.dorvedor.bluetooth.arch.api

import com.dorvedor.bluetooth.arch.ble.BleNotification
import com.dorvedor.bluetooth.arch.ble.BleRequest
import com.dorvedor.serializable.JsonString
import kotlinx.coroutines.flow.SharedFlow as kpf

interface SerializerManager : KeySessionManager {
    val bleNotifications: kpf<BleNotification>
    val jsonNotifications: kpf<JsonString>

    fun reset()
    fun sendingBleRequest(bleRequest: BleRequest, callback: SendBleRequestCallback)
    fun pullTxData()

    interface SendBleRequestCallback {
        fun bleRequestCompleted()
    }
}

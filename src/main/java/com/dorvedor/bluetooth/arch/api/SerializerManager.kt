package com.dorvedor.bluetooth.arch.api

import com.dorvedor.bluetooth.arch.ble.BleNotification
import com.dorvedor.bluetooth.arch.ble.BleRequest
import unnamed.JsonData
import unnamed.kpf

interface SerializerManager : KeySessionManager {
    val bleNotifications: kpf<BleNotification>
    val jsonNotifications: kpf<JsonData>

    fun reset()
    /**
     * Completion comes through the callback, not the return.
     */
    fun sendingBleRequest(bleRequest: BleRequest, callback: SendBleRequestCallback)
    fun pullTxData()

    interface SendBleRequestCallback {
        fun bleRequestCompleted()
    }
}

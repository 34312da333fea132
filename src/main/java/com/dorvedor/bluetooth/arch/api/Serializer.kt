package com.dorvedor.bluetooth.arch.api

import com.dorvedor.bluetooth.arch.ble.BleData
import com.dorvedor.bluetooth.arch.ble.BleNotification
import com.dorvedor.bluetooth.arch.ble.BleRequest
import com.dorvedor.bluetooth.arch.ble.BleResponse
import unnamed.JsonData

interface Serializer {
    /**
     * Separates notifications from responses; responses are tied to a request through
     * matchesResponse.
     */
    fun isNotification(bleDataReceived: BleData<JsonData>): Boolean
    /**
     * Both deserializers return nullable results, so callers must handle null.
     */
    fun deserializeNotification(bleDataReceived: BleData<JsonData>): BleNotification?
    fun matchesResponse(bleRequest: BleRequest, bleDataReceived: BleData<JsonData>): Boolean
    fun deserializeResponse(bleDataReceived: BleData<JsonData>): BleResponse?
}

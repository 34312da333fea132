/*
 * Classifies and parses received JSON BLE data. isNotification tells whether the data is a
 * notification, and matchesResponse tells whether it answers a given BleRequest. Either
 * deserialize method may return null instead of an object, so a caller has to handle that case.
 */
package com.dorvedor.bluetooth.arch.api

import com.dorvedor.bluetooth.arch.ble.BleData
import com.dorvedor.bluetooth.arch.ble.BleNotification
import com.dorvedor.bluetooth.arch.ble.BleRequest
import com.dorvedor.bluetooth.arch.ble.BleResponse
import com.dorvedor.serializable.JsonString

interface Serializer {
    fun isNotification(bleDataReceived: BleData<JsonString>): Boolean
    fun deserializeNotification(bleDataReceived: BleData<JsonString>): BleNotification?
    fun matchesResponse(bleRequest: BleRequest, bleDataReceived: BleData<JsonString>): Boolean
    fun deserializeResponse(bleDataReceived: BleData<JsonString>): BleResponse?
}

/*
 * Accepts one BleData wrapping a JsonString per put call.
 */
package com.dorvedor.bluetooth.arch.api

import com.dorvedor.bluetooth.arch.ble.BleData
import com.dorvedor.serializable.JsonString

interface JsonInterface {
    fun put(json: BleData<JsonString>)
}

/*
 * MockChannel sets itself as the out channel on connect and sets null on disconnect; put receives
 * each whole message after it has been unframed.
 */
package com.dorvedor.bluetooth.arch.mock

import com.dorvedor.bluetooth.arch.api.JsonInterface
import com.dorvedor.bluetooth.arch.ble.BleData
import com.dorvedor.serializable.JsonString

/** The far end of a MockChannel: takes the app's messages and answers through the out channel. */
interface JsonChannel {
    fun setOutChannel(jsonInterface: JsonInterface?)
    fun put(json: BleData<JsonString>)
}

/*
 * Envelope that tags a payload of type T with its service, characteristic and BleDataType; toJson
 * serializes the whole envelope, payload included, through GsonUtil.gson.
 */
package com.dorvedor.bluetooth.arch.ble

import com.dorvedor.serializable.GsonUtil
import com.dorvedor.serializable.JsonSerializable
import java.util.UUID

class BleData<T : JsonSerializable>(
    val service: UUID,
    val characteristic: UUID,
    val type: BleDataType,
    val data: T
) : JsonSerializable {
    override fun toJson(): String = GsonUtil.gson.toJson(this)
}

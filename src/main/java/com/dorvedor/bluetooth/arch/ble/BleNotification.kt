/*
 * Base for parsed BLE notifications; characteristic is marked @Transient, which Gson skips unless
 * configured otherwise, so it stays out of toJson.
 */
package com.dorvedor.bluetooth.arch.ble

import com.dorvedor.serializable.GsonUtil
import com.dorvedor.serializable.JsonSerializable
import java.util.UUID

abstract class BleNotification : JsonSerializable {

    @Transient
    var characteristic: UUID? = null

    override fun toJson(): String = GsonUtil.gson.toJson(this)
}

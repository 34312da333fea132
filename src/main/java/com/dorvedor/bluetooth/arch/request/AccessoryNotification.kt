/*
 * Wraps any JSON-serializable payload as a notification that renders itself as JSON through
 * GsonUtil.gson and uses that JSON for toString.
 */
package com.dorvedor.bluetooth.arch.request

import com.dorvedor.serializable.GsonUtil
import com.dorvedor.serializable.JsonSerializable

open class AccessoryNotification(open val data: JsonSerializable) : JsonSerializable {
    override fun toJson(): String {
        return GsonUtil.gson.toJson(this)
    }

    override fun toString(): String {
        return toJson()
    }
}

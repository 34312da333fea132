/*
 * Analytics notification whose payload is an event name with optional key/value string params, all
 * rendered to JSON through GsonUtil.gson.
 */
package com.dorvedor.bluetooth.arch.request

import com.dorvedor.serializable.GsonUtil
import com.dorvedor.serializable.JsonSerializable

data class AnalyticsNotification(override val data: Notification) :
    AccessoryNotification(data) {
    class Param(val key: String, val value: String) :
        JsonSerializable {
        override fun toJson(): String {
            return GsonUtil.gson.toJson(this)
        }

        override fun toString(): String {
            return toJson()
        }
    }

    class Notification(
        val event: String,
        val params: Array<Param>? = null
    ) :
        JsonSerializable {
        val paramMap: Map<String, String>
            get() {
                // Builds a new map on every read. A null params array yields an empty map, and
                // with duplicate keys the later param wins, so [a=1, a=2] gives {a=2}.
                val pMap: MutableMap<String, String> =
                    HashMap()
                if (params != null) {
                    for (param in params) {
                        pMap[param.key] = param.value
                    }
                }
                return pMap
            }

        override fun toJson(): String {
            return GsonUtil.gson.toJson(this)
        }

        override fun toString(): String {
            return toJson()
        }
    }
}

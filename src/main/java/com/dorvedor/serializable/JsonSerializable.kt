/*
 * Lets a type produce its own JSON, through the shared Gson unless it overrides toJson.
 */
package com.dorvedor.serializable

/**
 * A value that writes itself as JSON (by default its fields, through GsonUtil): the payloads,
 * requests and responses of the Bluetooth layer, the data models.
 */
interface JsonSerializable {
    fun toJson(): String = GsonUtil.gson.toJson(this)
}

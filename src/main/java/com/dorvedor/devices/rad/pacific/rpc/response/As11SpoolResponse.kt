/*
 * Reads and writes the spool id reply with GsonUtil's Gson instance.
 */
package com.dorvedor.devices.rad.pacific.rpc.response

import com.dorvedor.serializable.GsonUtil
import com.dorvedor.serializable.JsonSerializable
import com.google.gson.JsonParseException
import com.google.gson.annotations.SerializedName

/** The id of the spool the machine opened. */
class As11SpoolResponse(@SerializedName("spoolId") val spoolId: Int = -1) : JsonSerializable {
    /**
     * Every parameter has a default, so Kotlin provides a no-argument constructor for Gson, and a
     * reply without spoolId keeps -1.
     */
    override fun toJson(): String = GsonUtil.gson.toJson(this)

    companion object {
        // Example: {"spoolId":3} gives 3 and malformed text gives null. Other exceptions pass
        // through, because only JsonParseException is caught.
        fun fromJsonOrNull(json: String): As11SpoolResponse? = try {
            GsonUtil.gson.fromJson(json, As11SpoolResponse::class.java)
        } catch (e: JsonParseException) {
            null
        }
    }
}

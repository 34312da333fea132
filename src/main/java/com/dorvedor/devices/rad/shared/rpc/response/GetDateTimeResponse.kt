/*
 * Reads the dateTime member of a GetDateTime result through Gson. A missing member leaves it null,
 * and toJson writes it back.
 */
package com.dorvedor.devices.rad.shared.rpc.response

import com.dorvedor.serializable.GsonUtil
import com.dorvedor.serializable.JsonSerializable
import com.google.gson.annotations.SerializedName

/** The device's clock, as an ISO-8601 date-time. */
class GetDateTimeResponse(@SerializedName("dateTime") private val dateTime: String? = null) : JsonSerializable {
    fun getDateTime(): String? = dateTime

    override fun toJson(): String = GsonUtil.gson.toJson(this)
}

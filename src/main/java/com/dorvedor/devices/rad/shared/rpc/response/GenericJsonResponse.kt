/*
 * Takes any JSON object as a map of its members, so a result with no class of its own can still be
 * parsed and written back.
 */
package com.dorvedor.devices.rad.shared.rpc.response

import com.dorvedor.serializable.GsonUtil
import com.dorvedor.serializable.JsonSerializable

/** A result read as it is: a JSON object as a map. */
class GenericJsonResponse : LinkedHashMap<String, Any?>(), JsonSerializable {
    override fun toJson(): String = GsonUtil.gson.toJson(this)
}

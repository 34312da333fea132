/*
 * Models a push notification that Gson reads and writes; the push service builds one from the
 * message's type name and passes it to the opened screen as JSON.
 */
package com.dorvedor.mon.data.objects

import com.dorvedor.serializable.GsonUtil
import com.dorvedor.serializable.JsonSerializable

/** A push notification as it comes (and is kept) in JSON: its [data] names its type. */
data class PushNotification(val data: Data?) : JsonSerializable {
    data class Data(val pushTypeName: String?)

    /**
     * Any parse exception is caught and gives null, as does a null json string, which Gson reads
     * as no object.
     */
    companion object {
        /** The notification of [json], or null when it is none. */
        fun fromJsonOrNull(json: String?): PushNotification? =
            runCatching { GsonUtil.gson.fromJson(json, PushNotification::class.java) }.getOrNull()
    }
}

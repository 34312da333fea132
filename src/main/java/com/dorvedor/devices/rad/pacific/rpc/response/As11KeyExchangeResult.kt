/*
 * Carries a key-exchange reply and is written back with the shared GsonUtil instance.
 */
package com.dorvedor.devices.rad.pacific.rpc.response

import com.dorvedor.serializable.GsonUtil
import com.dorvedor.serializable.JsonSerializable
import com.google.gson.annotations.SerializedName

/** The keys of a key exchange: all three at pairing, the session key alone afterwards. */
class As11KeyExchangeResult(
    @SerializedName("clientId") val clientId: String? = null,
    @SerializedName("masterPairKey") val masterPairKey: String? = null,
    @SerializedName("sessionKey") val sessionKey: String = ""
) : JsonSerializable {
    /**
     * Uses the same Gson instance that reads replies, with the SerializedName keys as field names.
     */
    override fun toJson(): String = GsonUtil.gson.toJson(this)
}

/*
 * Base for requests sent to an accessory: each subclass supplies a timeout, whether it is a
 * notification request, and how to match and handle a BleResponse. The caller attaches a
 * BleCallback, and response holds the reply once one arrives. Of the constructor fields, only id
 * lacks @Transient, so service, characteristic and type travel beside the JSON body rather than
 * inside it.
 */
package com.dorvedor.bluetooth.arch.ble

import com.dorvedor.serializable.GsonUtil
import com.dorvedor.serializable.JsonSerializable
import java.util.Objects
import java.util.UUID
import com.dorvedor.mon.common.response.RMONResponse
import com.google.gson.annotations.SerializedName as rgf

abstract class BleRequest(
    @rgf("id") open var id: Int,
    @rgf("service")
    @Transient
    open var service: UUID,
    @rgf("characteristic")
    @Transient
    open var characteristic: UUID,
    @Transient
    open var bleDataType: BleDataType,
) : JsonSerializable {
    abstract fun getTimeout(): Long

    @Transient
    open var callback: BleCallback? = null
    @Transient
    open var response: BleResponse? = null

    abstract fun isNotificationRequest(): Boolean

    abstract fun matchesBleResponse(bleResponse: BleResponse): Boolean

    abstract fun handleResponse(bleResponse: BleResponse)

    companion object {
        // Id for a request that has no id of its own.
        const val NO_ID: Int = -1
    }

    interface BleCallback {
        fun onSuccess(response: RMONResponse<JsonSerializable>)
        fun onError(response: RMONResponse<*>)
        fun onTimeout()
    }

    /**
     * Requires the same runtime class and compares id, characteristic, callback and response;
     * service and bleDataType are ignored, so requests differing only there are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as BleRequest
        return id == other.id &&
                characteristic == other.characteristic &&
                callback == other.callback &&
                response == other.response
    }

    /**
     * Hashes the same four fields as equals, keeping the two consistent; since all four are var,
     * changing one alters the hash.
     */
    override fun hashCode(): Int = Objects.hash(id, characteristic, callback, response)

    override fun toJson(): String = GsonUtil.gson.toJson(this)

    /**
     * Prints the JSON form, so transient fields such as callback do not show.
     */
    override fun toString(): String = toJson()
}

/*
 * Holds a device reply as Gson reads it, with the result kept as a JsonElement until a caller
 * names the class to parse it into.
 */
package com.dorvedor.devices.rad.shared.rpc.response

import com.dorvedor.bluetooth.arch.ble.BleResponse
import com.dorvedor.serializable.GsonUtil
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/** A JSON-RPC reply: the request's id with a result or an error. */
class ResponseRpc(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("result") val result: JsonElement? = null,
    @SerializedName("error") val error: Error? = null
) : BleResponse() {
    /**
     * Returns null when there is no result. A result that does not fit the class throws Gson's
     * exception, which is not caught here.
     */
    fun getResult(resultClass: Class<*>): Any? = result?.let { GsonUtil.gson.fromJson(it, resultClass) }

    class Error(
        @SerializedName("code") val code: Int = 0,
        @SerializedName("message") val message: String? = null
    )
}

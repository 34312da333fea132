/*
 * Builds, sends and matches JSON-RPC requests. Each instance takes the next id from a process-wide
 * counter, is written to the device type's service and write characteristic, and accepts only the
 * ResponseRpc with its id. handleResponse then calls the callback's onError or onSuccess.
 * createBundle and fromBundle carry a request through a command Bundle as JSON.
 */
package com.dorvedor.devices.rad.shared.rpc.request

import android.os.Bundle
import com.dorvedor.bluetooth.arch.ble.BleDataType
import com.dorvedor.bluetooth.arch.ble.BleRequest
import com.dorvedor.bluetooth.arch.ble.BleResponse
import com.dorvedor.devices.rad.shared.connection.RadDeviceType
import com.dorvedor.devices.rad.shared.rpc.response.GenericJsonResponse
import com.dorvedor.devices.rad.shared.rpc.response.ResponseRpc
import com.dorvedor.mon.common.response.RMONResponse
import com.dorvedor.serializable.JsonSerializable
import com.google.gson.JsonParser
import com.google.gson.annotations.SerializedName
import java.util.concurrent.atomic.AtomicInteger

/**
 * A JSON-RPC 2.0 request to a RAD device, written on its model's write characteristic. The reply
 * carries the same id with a result (read as resultClass) or an error code and message.
 */
open class RpcRequest(
    @SerializedName("method") val method: String,
    @SerializedName("params") open val params: Any? = null,
    radDeviceType: RadDeviceType,
    @Transient val resultClass: Class<out JsonSerializable> = GenericJsonResponse::class.java
) : BleRequest(nextId.incrementAndGet(), radDeviceType.serviceUuid, radDeviceType.writeCharacteristic, BleDataType.WRITE) {
    @SerializedName("jsonrpc")
    val jsonrpc = "2.0"

    override fun getTimeout(): Long = TIMEOUT

    override fun isNotificationRequest(): Boolean = false

    /**
     * Replies are matched by id alone. Ids start at 1, and every instance takes one, including
     * instances built only to fill a Bundle.
     */
    override fun matchesBleResponse(bleResponse: BleResponse): Boolean = bleResponse is ResponseRpc && bleResponse.id == id

    override fun handleResponse(bleResponse: BleResponse) {
        // The reply is kept even when it is not a ResponseRpc, and in that case no callback runs.
        response = bleResponse
        val rpcResponse = bleResponse as? ResponseRpc ?: return
        val error = rpcResponse.error
        if (error != null) {
            // A reply with an error goes to onError with its code, its message and the reply as
            // content, even if it also has a result.
            callback?.onError(RMONResponse.errorResponse(error.code, null, error.message, rpcResponse))
        } else {
            callback?.onSuccess(RMONResponse.successResponse(rpcResponse))
        }
    }

    companion object {
        const val KEY_RPC_JSON = "KEY_RPC_JSON"
        private const val TIMEOUT = 10_000L
        private val nextId = AtomicInteger()

        fun createBundle(rpcRequest: RpcRequest): Bundle = Bundle().apply {
            putString(KEY_RPC_JSON, rpcRequest.toJson())
        }

        /**
         * The request a Bundle carries, as a new request with its own id; null without one.
         */
        fun fromBundle(bundle: Bundle?, radDeviceType: RadDeviceType): RpcRequest? {
            val json = bundle?.getString(KEY_RPC_JSON) ?: return null
            return try {
                // Malformed JSON, a value that is not an object, or a missing method all throw
                // RuntimeExceptions here, so fromBundle returns null.
                val rpc = JsonParser.parseString(json).asJsonObject
                // Only method and params survive, so the rebuilt request has a new id and the
                // default GenericJsonResponse result class.
                RpcRequest(rpc["method"].asString, rpc["params"], radDeviceType)
            } catch (e: RuntimeException) {
                null
            }
        }
    }
}

/*
 * Builds the PullSpoolFragments RPC for one spool id, and can rebuild one from its JSON text.
 */
package com.dorvedor.devices.rad.pacific.rpc.request

import com.dorvedor.devices.rad.pacific.rpc.response.As11SpoolResponse
import com.dorvedor.devices.rad.shared.connection.RadDeviceType
import com.dorvedor.devices.rad.shared.rpc.request.RpcRequest
import com.google.gson.JsonParser

/** Asks for a spool's fragments; they come as notifications after the answer. */
class As11PullSpoolFragmentsRpcRequest(spoolId: Int) :
    RpcRequest("PullSpoolFragments", mapOf("spoolId" to spoolId), RadDeviceType.AIRSENSE_11, As11SpoolResponse::class.java) {

    companion object {
        fun fromJsonOrNull(json: String): As11PullSpoolFragmentsRpcRequest? = try {
            // Example: {"params":{"spoolId":7}} gives the request for spool 7. A missing params or
            // spoolId, or a value that cannot be read as an int, throws inside the try and gives
            // null.
            As11PullSpoolFragmentsRpcRequest(JsonParser.parseString(json).asJsonObject["params"].asJsonObject["spoolId"].asInt)
        } catch (e: RuntimeException) {
            null
        }
    }
}

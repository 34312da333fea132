/*
 * Packs a StartSpool RPC into a Bundle and reads it back. The handler class itself adds nothing to
 * RpcCommandHandler.
 */
package com.dorvedor.devices.rad.pacific.handler

import android.os.Bundle
import com.dorvedor.devices.rad.pacific.rpc.request.As11StartSpoolRpcRequest
import com.dorvedor.devices.rad.shared.handler.RpcCommandHandler
import com.dorvedor.devices.rad.shared.ipc.IpcRequest
import com.dorvedor.devices.rad.shared.rpc.request.RpcRequest
import com.dorvedor.serializable.GsonUtil
import com.google.gson.JsonParser

/** Opens a spool; the answer's Bundle holds the spool id (As11SpoolResponse). */
class As11StartSpoolRequestHandler(request: IpcRequest) : RpcCommandHandler(request) {
    companion object {
        fun createBundle(as11StartSpoolRpcRequest: As11StartSpoolRpcRequest): Bundle =
            RpcRequest.createBundle(as11StartSpoolRpcRequest)

        fun getSpoolRequestFromBundle(bundle: Bundle): As11StartSpoolRpcRequest? {
            // A Bundle without KEY_RPC_JSON gives null.
            val json = bundle.getString(RpcRequest.KEY_RPC_JSON) ?: return null
            return try {
                // Only "params" is read back, so the method name in the stored JSON is not
                // checked. Any RuntimeException while parsing or mapping gives null.
                val params = JsonParser.parseString(json).asJsonObject["params"]
                As11StartSpoolRpcRequest(GsonUtil.gson.fromJson(params, As11StartSpoolRpcRequest.StartSpoolParams::class.java))
            } catch (e: RuntimeException) {
                null
            }
        }
    }
}

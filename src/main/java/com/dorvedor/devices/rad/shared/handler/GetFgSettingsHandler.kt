/*
 * Puts a GetFgSettingsRequest into a command Bundle, and the inherited createRpcRequest rebuilds
 * and sends it from there.
 */
package com.dorvedor.devices.rad.shared.handler

import android.os.Bundle
import com.dorvedor.devices.rad.shared.connection.RadDeviceType
import com.dorvedor.devices.rad.shared.ipc.IpcRequest
import com.dorvedor.devices.rad.shared.rpc.request.GetFgSettingsRequest
import com.dorvedor.devices.rad.shared.rpc.request.RpcRequest

/** Reads the device settings that the request names. */
class GetFgSettingsHandler(request: IpcRequest) : RpcCommandHandler(request) {
    companion object {
        /**
         * Only the request's JSON travels, so the request sent is a plain RpcRequest whose result
         * is read as GenericJsonResponse.
         */
        fun createBundle(getFgSettingsRequest: GetFgSettingsRequest, radDeviceType: RadDeviceType): Bundle =
            RpcRequest.createBundle(getFgSettingsRequest)
    }
}

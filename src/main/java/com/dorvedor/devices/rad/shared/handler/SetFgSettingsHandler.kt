/*
 * Builds the command Bundle for a SetFgSettings call. The inherited createRpcRequest sends it, and
 * the device's result goes back unchanged.
 */
package com.dorvedor.devices.rad.shared.handler

import android.os.Bundle
import com.dorvedor.devices.rad.shared.connection.RadDeviceType
import com.dorvedor.devices.rad.shared.ipc.IpcRequest
import com.dorvedor.devices.rad.shared.rpc.request.RpcRequest

/** Writes device settings; the device answers with the settings it now has. */
class SetFgSettingsHandler(request: IpcRequest) : RpcCommandHandler(request) {
    companion object {
        /**
         * The settings map becomes the params object as it stands.
         */
        fun createBundle(radDeviceType: RadDeviceType, settings: Map<String?, Any>): Bundle =
            RpcRequest.createBundle(RpcRequest("SetFgSettings", settings, radDeviceType))
    }
}

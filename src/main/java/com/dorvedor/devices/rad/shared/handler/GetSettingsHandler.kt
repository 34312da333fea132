/*
 * Reads the FGState setting from the device. When it names a known FgState, stores it as the
 * connection's state and keeps the current app state, and the raw result still goes back to the
 * caller.
 */
package com.dorvedor.devices.rad.shared.handler

import android.os.Bundle
import com.dorvedor.devices.rad.shared.connection.FgState
import com.dorvedor.devices.rad.shared.connection.RadDeviceType
import com.dorvedor.devices.rad.shared.rpc.request.RpcRequest
import com.dorvedor.devices.rad.shared.rpc.response.ResponseRpc
import com.dorvedor.devices.rad.shared.ipc.IpcRequest
import com.dorvedor.serializable.JsonSerializable
import com.google.gson.JsonObject

/** Reads device settings; the FgState read becomes the device's state. */
class GetSettingsHandler(request: IpcRequest) : RpcCommandHandler(request) {
    override fun processRpcResponse(response: ResponseRpc?, resultClass: Class<out JsonSerializable>): Boolean {
        // A result that is not an object, or one with no FGState member, gives null.
        val value = (response?.result as? JsonObject)?.get(FG_STATE)?.asString
        // A null or unknown name ends as null through runCatching, and the connection is then left
        // as it is.
        val fgState = runCatching { FgState.valueOf(value!!) }.getOrNull()
        val manager = bluetoothManager
        if (fgState != null && manager != null) {
            manager.updateDeviceConnection(manager.deviceConnectionStatus.value.appState, fgState)
        }
        // Always true, so the command is answered with the result as well.
        return true
    }

    companion object {
        private const val FG_STATE = "FGState"

        fun createBundleForFgState(radDeviceType: RadDeviceType): Bundle =
            RpcRequest.createBundle(RpcRequest("GetSettings", mapOf("keys" to listOf(FG_STATE)), radDeviceType))
    }
}

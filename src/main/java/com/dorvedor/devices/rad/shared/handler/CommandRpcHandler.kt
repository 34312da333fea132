/*
 * Turns a command into a fixed RPC call that takes no arguments, such as the heartbeat or therapy
 * start and stop.
 */
package com.dorvedor.devices.rad.shared.handler

import com.dorvedor.bluetooth.arch.ble.BleRequest
import com.dorvedor.devices.rad.shared.ipc.IpcRequest
import com.dorvedor.devices.rad.shared.rpc.request.RpcRequest

/** A command that is one RPC method without arguments. */
class CommandRpcHandler(request: IpcRequest, private val method: String) : RpcCommandHandler(request) {
    /**
     * This ignores the command's Bundle, so unlike the default it never returns null, and each
     * call takes a fresh id.
     */
    override fun createRpcRequest(request: IpcRequest): BleRequest =
        RpcRequest(method, null, request.radDeviceType).apply { callback = RpcResponseCallback(this) }
}

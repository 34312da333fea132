/*
 * Ends the link to the device through the Bluetooth manager. It then answers the command at once
 * with an empty success and exchanges no RPC with the device.
 */
package com.dorvedor.devices.rad.shared.handler

import com.dorvedor.bluetooth.arch.api.AccessoryHandler
import com.dorvedor.bluetooth.arch.api.BluetoothManager
import com.dorvedor.bluetooth.arch.api.DeviceController
import com.dorvedor.bluetooth.arch.request.AccessoryResponse
import com.dorvedor.devices.rad.shared.ipc.IpcRequest
import com.dorvedor.mon.common.response.RMONResponse
import com.dorvedor.serializable.JsonSerializable

/** Drops the link to the device, without reconnecting. */
class DisconnectHandler(override val request: IpcRequest) : AccessoryHandler<JsonSerializable> {
    override fun handleRequest(deviceController: DeviceController, bluetoothManager: BluetoothManager<JsonSerializable>) {
        bluetoothManager.disconnect(false)
        // Cancels the command's own timeout before answering, as RpcCommandHandler.respond does.
        request.cancelTimeout()
        // The success carries no result Bundle and does not wait for anything from the device.
        request.onResponse(RMONResponse.successResponse(AccessoryResponse(request.id, request.commandId, null)))
    }
}

package com.dorvedor.devices.rad.pacific.ipc

import android.os.Bundle
import com.dorvedor.bluetooth.arch.request.AccessoryRequest
import com.dorvedor.bluetooth.arch.request.AccessoryResponse
import com.dorvedor.devices.rad.shared.connection.RadDeviceType
import com.dorvedor.devices.rad.shared.ipc.IpcCommand
import com.dorvedor.devices.rad.shared.ipc.IpcRequest
import com.dorvedor.mon.common.response.ResponseCallback

/** A command for an AS11. */
class As11IpcRequest(
    command: IpcCommand,
    deviceId: String,
    data: Bundle?,
    callback: ResponseCallback<AccessoryResponse>?,
    timeoutCallback: AccessoryRequest.AccessoryTimeoutCallback? = null
) : IpcRequest(command, deviceId, RadDeviceType.AIRSENSE_11, data, callback, timeoutCallback)

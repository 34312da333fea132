/*
 * Models one command as an AccessoryRequest and picks its handler when the request is built. The
 * command's ordinal is the request's command id and its name is the command name, and every
 * request gets the same timeout, TIMEOUT. The As11 handlers serve key exchange and spooling,
 * post-authentication depends on the device type, and the shared RPC handlers cover the rest.
 */
package com.dorvedor.devices.rad.shared.ipc

import android.os.Bundle
import com.dorvedor.bluetooth.arch.api.AccessoryHandler
import com.dorvedor.bluetooth.arch.request.AccessoryRequest
import com.dorvedor.bluetooth.arch.request.AccessoryResponse
import com.dorvedor.devices.rad.airmini.handler.AirminiPostAuthenticationHandler
import com.dorvedor.devices.rad.pacific.handler.As11KeyExchangeHandler
import com.dorvedor.devices.rad.pacific.handler.As11PostAuthenticationHandler
import com.dorvedor.devices.rad.pacific.handler.As11PullSpoolFragmentHandler
import com.dorvedor.devices.rad.pacific.handler.As11SpoolDataWorkflowHandler
import com.dorvedor.devices.rad.pacific.handler.As11StartSpoolRequestHandler
import com.dorvedor.devices.rad.shared.connection.RadDeviceType
import com.dorvedor.devices.rad.shared.handler.CommandRpcHandler
import com.dorvedor.devices.rad.shared.handler.DisconnectHandler
import com.dorvedor.devices.rad.shared.handler.GetFgSettingsHandler
import com.dorvedor.devices.rad.shared.handler.GetSettingsHandler
import com.dorvedor.devices.rad.shared.handler.SetFgSettingsHandler
import com.dorvedor.devices.rad.shared.handler.SubscriptionHandler
import com.dorvedor.mon.common.response.ResponseCallback
import com.dorvedor.serializable.JsonSerializable

/**
 * A command for one RAD device, with its arguments in a Bundle; the callback gets the
 * AccessoryResponse, whose Bundle holds the device's result (see IpcResponseFactory).
 */
open class IpcRequest(
    val command: IpcCommand,
    deviceId: String,
    val radDeviceType: RadDeviceType,
    data: Bundle? = null,
    callback: ResponseCallback<AccessoryResponse>? = null,
    timeoutCallback: AccessoryRequest.AccessoryTimeoutCallback? = null
) : AccessoryRequest(command.ordinal, deviceId, data, callback, timeoutCallback, TIMEOUT) {
    override val commandName: String = command.name

    /**
     * Built once, while the request is constructed, and handed this request. The when covers every
     * IpcCommand, so a new command needs a branch here before the code compiles.
     */
    override val handler: AccessoryHandler<JsonSerializable> = when (command) {
        IpcCommand.GET_PAIR_KEY, IpcCommand.GET_SESSION_KEY -> As11KeyExchangeHandler(this)
        IpcCommand.POST_AUTHENTICATION ->
            if (radDeviceType == RadDeviceType.AIRMINI) AirminiPostAuthenticationHandler(this)
            else As11PostAuthenticationHandler(this)
        IpcCommand.SUBSCRIBE_NOTIFICATIONS -> SubscriptionHandler(this)
        IpcCommand.GET_SETTINGS -> GetSettingsHandler(this)
        // Fixed methods without arguments go through CommandRpcHandler, which ignores the Bundle,
        // while the other shared RPC handlers read their request from data.
        IpcCommand.REGISTER_HEARTBEAT -> CommandRpcHandler(this, "RegisterHeartbeat")
        IpcCommand.GET_CURRENT_DATE -> CommandRpcHandler(this, "GetDateTime")
        IpcCommand.GET_FG_SETTINGS -> GetFgSettingsHandler(this)
        IpcCommand.SET_FG_SETTINGS -> SetFgSettingsHandler(this)
        IpcCommand.SPOOL_DATA -> As11SpoolDataWorkflowHandler(this)
        IpcCommand.START_SPOOL -> As11StartSpoolRequestHandler(this)
        IpcCommand.PULL_SPOOL_FRAGMENTS -> As11PullSpoolFragmentHandler(this)
        // DISCONNECT sends no RPC, and its handler answers as soon as it has called disconnect.
        IpcCommand.DISCONNECT -> DisconnectHandler(this)
        IpcCommand.START_THERAPY -> CommandRpcHandler(this, "StartTherapy")
        IpcCommand.STOP_THERAPY -> CommandRpcHandler(this, "StopTherapy")
    }

    companion object {
        /**
         * This is the command's own timeout, against the 10_000 that an RpcRequest waits for its
         * reply.
         */
        private const val TIMEOUT = 30_000L
    }
}

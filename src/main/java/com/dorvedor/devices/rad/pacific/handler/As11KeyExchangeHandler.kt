/*
 * Runs the two-step key exchange with an As11 accessory. It turns an IPC request's bundle into a
 * pair-key or session-key RPC request, and a successful reply stores the client id, master pair
 * key and session key. It then issues a POST_AUTHENTICATION request. While the exchange runs, a
 * self-rescheduling timer keeps pulling transmit data from the Bluetooth manager until a response
 * or an error cancels it. handleRequest passes the controller and manager to assignFields before
 * the base handling and the polling start.
 */
package com.dorvedor.devices.rad.pacific.handler

import com.dorvedor.bluetooth.arch.api.AccessoryNotificationChannel
import com.dorvedor.bluetooth.arch.api.AccessoryRequestor
import com.dorvedor.bluetooth.arch.api.BluetoothManager
import com.dorvedor.bluetooth.arch.api.DeviceController
import com.dorvedor.bluetooth.arch.request.TimeoutTimer
import com.dorvedor.mon.common.log.Logger

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

import kotlinx.coroutines.flow.MutableSharedFlow

import android.os.Bundle

import com.dorvedor.bluetooth.arch.ble.BleRequest
import com.dorvedor.bluetooth.arch.connection.AppState
import com.dorvedor.bluetooth.arch.request.AccessoryNotification
import com.dorvedor.bluetooth.arch.request.AccessoryRequest
import com.dorvedor.data.connection.BluetoothConnectionStatus
import com.dorvedor.devices.rad.model.AnalyticsErrors
import com.dorvedor.devices.rad.pacific.connection.As11DeviceController
import com.dorvedor.devices.rad.pacific.ipc.As11IpcRequest
import com.dorvedor.devices.rad.pacific.rpc.request.As11GetPairKeyRpcRequest
import com.dorvedor.devices.rad.pacific.rpc.request.As11GetSessionKeyRpcRequest
import com.dorvedor.devices.rad.pacific.rpc.response.As11KeyExchangeResult
import com.dorvedor.devices.rad.shared.connection.RadDeviceController
import com.dorvedor.devices.rad.shared.handler.RpcCommandHandler
import com.dorvedor.devices.rad.shared.ipc.IpcCommand
import com.dorvedor.devices.rad.shared.ipc.IpcRequest
import com.dorvedor.devices.rad.shared.rpc.request.RpcRequest
import com.dorvedor.devices.rad.shared.rpc.response.ResponseRpc
import com.dorvedor.mon.common.log.AppFileLog
import com.dorvedor.mon.common.response.RMONResponse
import com.dorvedor.serializable.JsonSerializable

internal class As11KeyExchangeHandler(
    request: IpcRequest,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : RpcCommandHandler(request), AccessoryRequestor, AccessoryNotificationChannel {

    /**
     * Bundle keys shared by the bundle factories below and the lookups in createRpcRequest.
     */
    companion object {
        private val TAG = "As11KeyExchangeHandler"
        private const val PASSKEY = "PASSKEY"
        private const val MASTER_PAIR_KEY = "MASTER_PAIR_KEY"
        /**
         * Value passed to TimeoutTimer for each polling cycle.
         */
        private const val PULL_TX_DATA_TIMER = 500L

        /**
         * Builds the data bundle for a GET_PAIR_KEY request; the passkey is read back under the
         * same PASSKEY key in createRpcRequest.
         */
        fun createGetPairKeyBundle(passkey: String): Bundle {
            val bundle = Bundle()
            bundle.putString(PASSKEY, passkey)
            return bundle
        }

        /**
         * Builds the data bundle for a GET_SESSION_KEY request; a key supplied here takes
         * precedence over the one stored in the controller.
         */
        fun createGetSessionKeyBundle(masterPairKey: String): Bundle {
            val bundle = Bundle()
            bundle.putString(MASTER_PAIR_KEY, masterPairKey)
            return bundle
        }
    }

    /**
     * Holds only the most recently scheduled timer, because each cycle replaces it; cancelling it
     * stops the chain at whichever cycle is pending.
     */
    private var looper: TimeoutTimer? = null
    /**
     * Stays null until withNotificationChannel is called, and processRequest forwards nothing
     * while it is null.
     */
    private var notificationChannel: MutableSharedFlow<AccessoryNotification>? = null

    private fun forwardAvailableBytesFromFigToFg() {
        // Each run schedules the next one, so bytes keep being pulled until the timer is cancelled.
        looper = TimeoutTimer(PULL_TX_DATA_TIMER) {
            try {
                // Blocks the thread running the timer callback for 100 ms before each pull.
                Thread.sleep(100)
            } catch (e: InterruptedException) {
                Logger.log(javaClass.simpleName, "error", e)
            }
            Logger.log(
                TAG,
                "forwardAvailableBytesFromFigToFg",
                null
            )
            bluetoothManager?.pullTxData()
            forwardAvailableBytesFromFigToFg()
        }
        looper?.start()
    }

    private fun processResponse(clientId: String?, masterPairKey: String?, sessionKey: String) {
        // Polling is stopped before the keys are stored, so no further transmit data is pulled
        // after a result.
        looper?.cancel()
        // A null client id or master pair key is skipped, but the session key is always handed to
        // the manager.
        clientId?.let {
            (radDeviceController as As11DeviceController).storeClientId(it, request.deviceId)
        }
        masterPairKey?.let {
            radDeviceController?.storeMasterPairKey(it, request.deviceId)
        }
        bluetoothManager?.setSessionKey(sessionKey)
        AppFileLog.log(
            AppFileLog.LogType.IPC,
            "mpk stored"
        )
        // Routed through processRequest so the follow-up handler also receives the notification
        // channel if it accepts one.
        processRequest(
            As11IpcRequest(
                com.dorvedor.devices.rad.shared.ipc.IpcCommand.POST_AUTHENTICATION,
                request.deviceId,
                null,
                null,
                null
            )
        )
    }

    override fun createRpcRequest(request: IpcRequest): BleRequest? {
        Logger.log(
            TAG,
            "Creating request for command: " + request.command,
            null
        )
        // A missing bundle is reported as RPC_ERROR_14 before the command is checked, so an
        // unknown command without data never reaches RPC_ERROR_12.
        if (request.data == null) {
            reportError(AnalyticsErrors.RPC_ERROR_14)
            return null
        }
        var passkey: String? = null
        var rpcRequest: RpcRequest?
        val command: IpcCommand? = request.command
        when (command) {
            IpcCommand.GET_PAIR_KEY -> {
                // The PASSKEY bundle value is sent as the passkey; if it is absent, RPC_ERROR_19 is
                // reported.
                passkey = request.data?.getString(PASSKEY)
                if (passkey != null) {
                    rpcRequest = As11GetPairKeyRpcRequest(passkey)
                } else {
                    reportError(AnalyticsErrors.RPC_ERROR_19)
                    return null
                }
            }

            IpcCommand.GET_SESSION_KEY -> {
                // Falls back to the controller's stored key for this device when the bundle has
                // none.
                var masterPairKey: String? = request.data?.getString(MASTER_PAIR_KEY)
                if (masterPairKey == null) {
                    masterPairKey =
                        radDeviceController?.getMasterPairKey(request.deviceId)
                }
                val clientId =
                    (radDeviceController as As11DeviceController).getClientId(request.deviceId)
                // Both values are required; either one missing yields RPC_ERROR_20 and no request.
                if (clientId == null || masterPairKey === null) {
                    reportError(AnalyticsErrors.RPC_ERROR_20)
                    return null
                }
                rpcRequest = As11GetSessionKeyRpcRequest(clientId, masterPairKey)
            }

            else -> {
                reportError(AnalyticsErrors.RPC_ERROR_12)
                Logger.warn(
                    TAG,
                    "Ignoring unexpected IpcRequest: " + request.command,
                    null
                )
                return null
            }
        }
        // The callback wraps the same request object so its response is routed back to this
        // handler.
        rpcRequest.callback = RpcResponseCallback(rpcRequest)
        return rpcRequest
    }

    /**
     * Every error cancels polling. A session-key error with code -11005, or with a message
     * containing "VerificationFailure", marks authentication invalid. Any other session-key error
     * reports RPC_ERROR_13 and disconnects. For example, the -1 "Invalid Result" error from
     * processRpcResponse during GET_SESSION_KEY leads to a disconnect. For other commands, the
     * state drops to NOT_AUTHENTICATED only while the socket is connected.
     */
    override fun handleError(response: RMONResponse<*>) {
        super.handleError(response)
        looper?.cancel()
        if (request.command === IpcCommand.GET_SESSION_KEY) {
            when (response.errorCode) {
                -11005 -> {}
                else -> if (response.errorMessage?.contains("VerificationFailure") != true) {
                    reportError(AnalyticsErrors.RPC_ERROR_13)
                    processRequest(
                        As11IpcRequest(
                            com.dorvedor.devices.rad.shared.ipc.IpcCommand.DISCONNECT,
                            request.deviceId,
                            null,
                            null,
                            null
                        )
                    )
                    return
                }
            }
            bluetoothManager?.updateDeviceConnection(AppState.INVALID_AUTHENTICATION)
        } else {
            val btCm = bluetoothManager
            // Leaves the connection state untouched unless the socket is still connected.
            if (btCm?.bluetoothConnectionStatus?.value === BluetoothConnectionStatus.SOCKET_CONNECTED) {
                bluetoothManager?.updateDeviceConnection(AppState.NOT_AUTHENTICATED)
            }
        }
    }

    override fun handleRequest(
        deviceController: DeviceController,
        bluetoothManager: BluetoothManager<JsonSerializable>
    ) {
        // Fields are assigned before the base handling so that the request callbacks can already
        // read the controller and manager.
        assignFields(deviceController as RadDeviceController, bluetoothManager)
        super.handleRequest(deviceController, bluetoothManager)
        // Polling starts only after the base handler has been invoked.
        forwardAvailableBytesFromFigToFg()
    }

    /**
     * Hands the notification channel, if any, to a handler that accepts one, then runs that
     * handler with this handler's fields.
     */
    override fun processRequest(accessoryRequest: AccessoryRequest) {
        val handler = accessoryRequest.handler
        if (handler is AccessoryNotificationChannel) {
            notificationChannel?.let {
                handler.withNotificationChannel(
                    it
                )
            }
        }
        executeHandlerForFields(handler)
    }

    override fun processRpcResponse(
        response: ResponseRpc?,
        resultClass: Class<out JsonSerializable>
    ): Boolean {
        // A null response, or a result that is not an As11KeyExchangeResult, yields null here.
        val result = response
            ?.getResult(As11KeyExchangeResult::class.java) as? As11KeyExchangeResult
        if (result == null) {
            // Reports failure through handleError and returns false; only a parsed result returns
            // true.
            handleError(RMONResponse.errorResponse(-1, "", "Invalid Result", null))
        } else {
            processResponse(result.clientId, result.masterPairKey, result.sessionKey)
            return true
        }
        return false
    }

    override fun withNotificationChannel(notificationChannel: MutableSharedFlow<AccessoryNotification>) {
        this.notificationChannel = notificationChannel
    }
}

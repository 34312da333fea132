/*
 * Runs an IPC command as a single RPC exchange with the device. handleRequest stores the
 * controller and manager, builds the request through the open createRpcRequest and sends it. The
 * reply reaches the inner RpcResponseCallback, which lets processRpcResponse act first and then
 * answers with the result's JSON in a Bundle. Errors and timeouts go through handleError instead.
 * Every answer passes respond, which cancels the command's timeout first, and the helpers for
 * subclasses do nothing until handleRequest has set both fields.
 */
package com.dorvedor.devices.rad.shared.handler

import com.dorvedor.bluetooth.arch.api.AccessoryHandler
import com.dorvedor.bluetooth.arch.api.BluetoothManager
import com.dorvedor.bluetooth.arch.api.DeviceController
import com.dorvedor.bluetooth.arch.ble.BleRequest
import com.dorvedor.bluetooth.arch.request.AccessoryResponse
import com.dorvedor.devices.rad.shared.connection.RadDeviceController
import com.dorvedor.devices.rad.shared.ipc.IpcRequest
import com.dorvedor.devices.rad.shared.ipc.IpcResponseFactory
import com.dorvedor.devices.rad.shared.rpc.request.RpcRequest
import com.dorvedor.devices.rad.shared.rpc.response.GenericJsonResponse
import com.dorvedor.devices.rad.shared.rpc.response.ResponseRpc
import com.dorvedor.mon.common.AnalyticsValue
import com.dorvedor.mon.common.enums.GeneralEvent
import com.dorvedor.mon.common.eventParamsOf
import com.dorvedor.mon.common.response.RMONResponse
import com.dorvedor.serializable.JsonSerializable
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

/**
 * Runs one IPC command as one RPC request to the device and answers the command's callback: the
 * device's result in the response Bundle, or its error.
 */
abstract class RpcCommandHandler(override val request: IpcRequest) : AccessoryHandler<JsonSerializable> {
    /**
     * Set by handleRequest through assignFields. It is null before that, which makes the helpers
     * below return without acting.
     */
    protected var bluetoothManager: BluetoothManager<JsonSerializable>? = null
    protected var radDeviceController: RadDeviceController? = null

    /**
     * By default the request the command's Bundle carries (RpcRequest.createBundle). Null when the
     * arguments make no request; the command then fails.
     */
    open fun createRpcRequest(request: IpcRequest): BleRequest? =
        RpcRequest.fromBundle(request.data, request.radDeviceType)?.apply { callback = RpcResponseCallback(this) }

    /**
     * False when the handler has dealt with the response itself; true answers the command with the
     * result.
     */
    open fun processRpcResponse(response: ResponseRpc?, resultClass: Class<out JsonSerializable>): Boolean = true

    override fun handleRequest(deviceController: DeviceController, bluetoothManager: BluetoothManager<JsonSerializable>) {
        // The cast throws for any controller that is not a RadDeviceController.
        assignFields(deviceController as RadDeviceController, bluetoothManager)
        val rpcRequest = createRpcRequest(request)
        if (rpcRequest == null) {
            // With no request to send, the command fails with code -1 and nothing goes to the
            // device.
            respond(RMONResponse.errorResponse(-1, null, "No request for ${request.command}", null))
            return
        }
        bluetoothManager.sendBleRequest(rpcRequest)
    }

    open fun handleError(response: RMONResponse<*>) {
        respond(RMONResponse.errorResponse(response.errorCode, response.stringErrorCode, response.errorMessage, null))
    }

    protected fun respond(response: RMONResponse<AccessoryResponse>) {
        // Cancels the command's own timeout before handing the answer to its callback.
        request.cancelTimeout()
        request.onResponse(response)
    }

    fun assignFields(radDeviceController: RadDeviceController, bluetoothManager: BluetoothManager<JsonSerializable>) {
        this.radDeviceController = radDeviceController
        this.bluetoothManager = bluetoothManager
    }

    /**
     * Runs a nested command's handler with this handler's controller and manager, once both are set.
     */
    fun executeHandlerForFields(handler: AccessoryHandler<JsonSerializable>?) {
        // Returns quietly while either field is unset, that is, before handleRequest runs.
        val controller = radDeviceController ?: return
        val manager = bluetoothManager ?: return
        handler?.handleRequest(controller, manager)
    }

    /**
     * Starts at once, so a flow collected in the block misses nothing that arrives after this call.
     */
    fun launchOnAccessoryScope(block: suspend (BluetoothManager<JsonSerializable>) -> Unit) {
        val manager = bluetoothManager ?: return
        // UNDISPATCHED runs the block on the calling thread until its first suspension, so a
        // collect inside it is already subscribed when this returns.
        manager.accessoryScope.launch(start = CoroutineStart.UNDISPATCHED) { block(manager) }
    }

    fun reportError(numberedError: AnalyticsValue?) {
        if (numberedError != null) {
            // Sent as a debug event with the value as its NUMBER parameter; nothing is sent before
            // the controller is set.
            radDeviceController?.reportEvent(GeneralEvent.DEBUG_EVENT, eventParamsOf(GeneralEvent.Param.NUMBER, numberedError))
        }
    }

    inner class RpcResponseCallback(private val rpcRequest: BleRequest) : BleRequest.BleCallback {
        override fun onSuccess(response: RMONResponse<JsonSerializable>) {
            val rpcResponse = response.content as? ResponseRpc
            // For a BleRequest that is not an RpcRequest, the result is treated as
            // GenericJsonResponse.
            val resultClass = (rpcRequest as? RpcRequest)?.resultClass ?: GenericJsonResponse::class.java
            if (processRpcResponse(rpcResponse, resultClass)) {
                // The result JsonElement's JSON text goes into the Bundle. A reply that is not a
                // ResponseRpc, or one with no result, gives an empty Bundle.
                val data = IpcResponseFactory.createResultBundle(rpcResponse?.result?.toString())
                respond(RMONResponse.successResponse(AccessoryResponse(request.id, request.commandId, data)))
            }
        }

        override fun onError(response: RMONResponse<*>) = handleError(response)

        /**
         * A missing reply becomes an error with code TIMEOUT_ERROR (-3) and message Timeout, and
         * is answered like a device error.
         */
        override fun onTimeout() = handleError(RMONResponse.errorResponse<Any>(TIMEOUT_ERROR, null, "Timeout", null))
    }

    companion object {
        const val TIMEOUT_ERROR = -3
    }
}

/*
 * Drives the spool workflow by chaining two child requests on the same device. handleRequest saves
 * the bluetooth manager and controller and reads the start-spool params from the bundle.
 * requestStartSpool then sends START_SPOOL, and the spool id from its response feeds a
 * PULL_SPOOL_FRAGMENTS request. Every child request goes through processRequest, which passes on
 * the shared notification channel, and fragment data reaches callers through that channel.
 * Failures at each stage are reported as debug events through the device controller.
 */
package com.dorvedor.devices.rad.pacific.handler

import com.dorvedor.bluetooth.arch.api.AccessoryHandler
import com.dorvedor.bluetooth.arch.api.AccessoryNotificationChannel
import com.dorvedor.bluetooth.arch.api.AccessoryRequestor
import com.dorvedor.bluetooth.arch.api.BluetoothManager
import com.dorvedor.bluetooth.arch.api.DeviceController
import com.dorvedor.mon.common.AnalyticsValue as NumberError
import com.dorvedor.mon.common.eventParamsOf
import com.dorvedor.mon.common.log.Logger
import kotlinx.coroutines.flow.MutableSharedFlow

import android.os.Bundle

import com.dorvedor.bluetooth.arch.request.AccessoryNotification
import com.dorvedor.bluetooth.arch.request.AccessoryRequest
import com.dorvedor.bluetooth.arch.request.AccessoryResponse
import com.dorvedor.devices.rad.model.AnalyticsErrors
import com.dorvedor.devices.rad.pacific.rpc.request.As11PullSpoolFragmentsRpcRequest
import com.dorvedor.devices.rad.pacific.rpc.request.As11StartSpoolRpcRequest
import com.dorvedor.devices.rad.pacific.rpc.response.As11SpoolResponse
import com.dorvedor.devices.rad.shared.connection.RadDeviceController
import com.dorvedor.devices.rad.shared.ipc.IpcCommand
import com.dorvedor.devices.rad.shared.ipc.IpcRequest
import com.dorvedor.devices.rad.shared.ipc.IpcResponseFactory
import com.dorvedor.mon.common.enums.GeneralEvent
import com.dorvedor.mon.common.response.RMONResponse
import com.dorvedor.mon.common.response.ResponseCallback
import com.dorvedor.serializable.JsonSerializable

class As11SpoolDataWorkflowHandler(override val request: IpcRequest) : AccessoryHandler<JsonSerializable>, AccessoryRequestor, AccessoryNotificationChannel {
    /**
     * Both this and radDeviceController are set in handleRequest; until then processRequest runs
     * no child handler, and reportError does nothing.
     */
    private var bluetoothManager: BluetoothManager<JsonSerializable>? = null
    private var startSpoolParams: As11StartSpoolRpcRequest.StartSpoolParams? = null
    private var radDeviceController: RadDeviceController? = null
    /**
     * Holds -1 until the START_SPOOL response supplies a spool id.
     */
    private var spoolId: Int = -1
    private var notificationChannel: MutableSharedFlow<AccessoryNotification>? = null

    /**
     * The child request copies deviceId and radDeviceType from the parent request, so it targets
     * the same device.
     */
    private fun executeCommandRequest(command: IpcCommand, bundle: Bundle?, callback: ResponseCallback<AccessoryResponse>) {
        val ipcRequest = IpcRequest(command = command,
                                    deviceId = request.deviceId,
                                    radDeviceType = request.radDeviceType,
                                    data = bundle,
                                    callback = callback)
        processRequest(ipcRequest)
    }

    /**
     * The result stored under KEY_RPC_RESULT is turned back into JSON and parsed as
     * As11SpoolResponse; a missing content, missing data or failed parse each give null.
     */
    private fun getSpoolResponse(rmonResponse: RMONResponse<AccessoryResponse>): As11SpoolResponse? {
        val accessoryResponse = rmonResponse.content ?: return null
        val response = accessoryResponse.data?.getSerializable(IpcResponseFactory.KEY_RPC_RESULT)
                as JsonSerializable?
                ?: return null
        return As11SpoolResponse.fromJsonOrNull(response.toJson())
    }

    /**
     * The spool data arrives through the notification channel, not through this callback.
     */
    private fun onReceivedSpoolId() {

        executeCommandRequest(
            IpcCommand.PULL_SPOOL_FRAGMENTS,
            As11PullSpoolFragmentHandler.createBundle(As11PullSpoolFragmentsRpcRequest(spoolId = spoolId))) { onPullSpoolFragmentResponse ->
                // the response is only used for error reporting and logging
                if (!onPullSpoolFragmentResponse.isSuccessful) {
                    reportError(AnalyticsErrors.RPC_ERROR_17)
                }
                Logger.log("com.dorvedor.mon.ipc", "As11SpoolDataHandler completed", null)
            }
    }

    private fun requestStartSpool(startSpoolParams: As11StartSpoolRpcRequest.StartSpoolParams) {
        Logger.log("com.dorvedor.mon.ipc", "As11SpoolDataHandler requestStartSpool: connected device: ${bluetoothManager?.bluetoothConnectionStatus?.value}", null)
        executeCommandRequest(
            command = IpcCommand.START_SPOOL,
            bundle = As11StartSpoolRequestHandler.createBundle(As11StartSpoolRpcRequest(params = startSpoolParams))
        ) { response ->
            if (!response.isSuccessful) {
                reportError(AnalyticsErrors.RPC_ERROR_21)
            }
            // Without a spool id there is nothing to pull.
            spoolId = getSpoolResponse(response)?.spoolId ?: run {
                reportError(AnalyticsErrors.RPC_ERROR_22)
                return@executeCommandRequest
            }
            Logger.log("com.dorvedor.mon.ipc", "As11SpoolDataHandler received spoolId: $spoolId", null)
            onReceivedSpoolId()
        }

    }


    /**
     * deviceController must be a RadDeviceController, because the cast fails for any other type.
     */
    override fun handleRequest(deviceController: DeviceController, bluetoothManager: BluetoothManager<JsonSerializable>) {
        this.bluetoothManager = bluetoothManager
        radDeviceController =  deviceController as RadDeviceController;
        request.data?.let {
            startSpoolParams = As11StartSpoolRequestHandler.getSpoolRequestFromBundle(it)?.params
        }
        // If the bundle is missing or holds no params, the method only logs and no START_SPOOL is
        // sent.
        startSpoolParams?.let(::requestStartSpool) ?: let {
            // request params not found
            Logger.log("com.dorvedor.mon.ipc", "As11SpoolDataHandler params are null! Not request sent", null)
        }
    }

    /**
     * The channel is handed over before handleRequest, so the child handler can publish results;
     * the child runs only when both manager and controller are set.
     */
    override fun processRequest(accessoryRequest: AccessoryRequest) {
        val handler = accessoryRequest.handler
        if (handler is AccessoryNotificationChannel) {
            notificationChannel?.let(handler::withNotificationChannel)
        }
        bluetoothManager?.let {bm ->
            radDeviceController?.let { controller ->
                handler?.handleRequest(controller, bm)
            }
        }
    }

    override fun withNotificationChannel(notificationChannel: MutableSharedFlow<AccessoryNotification>) {
        this.notificationChannel = notificationChannel
    }
    /**
     * A null error is ignored, and any other error is sent as a DEBUG_EVENT whose NUMBER parameter
     * is the error value.
     */
    fun reportError(numberError: NumberError?) {
        if (numberError != null) {
            radDeviceController?.let { rdsController ->
                rdsController.reportEvent(type = GeneralEvent.DEBUG_EVENT,
                    params = eventParamsOf(GeneralEvent.Param.NUMBER, numberError))
            }
        }
    }
}

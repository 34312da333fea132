/*
 * Runs the fixed setup sequence for an Airmini once the link is authenticated. handleRequest
 * stores the Bluetooth manager and controller, marks the connection NORMAL/STANDBY, records the
 * authentication time and starts a chain of IPC commands: subscribe to state and error
 * notifications, get settings, register heartbeats, then read the device clock to store its offset
 * from the phone. Each step starts only from the callback of the step before it, so the commands
 * go out strictly in that order. Every command goes through processRequest, which hands the stored
 * notification channel and the same manager and controller to that command's handler.
 */
package com.dorvedor.devices.rad.airmini.handler

import com.dorvedor.bluetooth.arch.api.AccessoryHandler
import com.dorvedor.bluetooth.arch.api.AccessoryNotificationChannel
import com.dorvedor.bluetooth.arch.api.AccessoryRequestor
import com.dorvedor.bluetooth.arch.api.BluetoothManager
import com.dorvedor.bluetooth.arch.api.DeviceController
import com.dorvedor.mon.common.log.Logger
import kotlinx.coroutines.flow.MutableSharedFlow as EventChannel

import android.os.Bundle

import com.dorvedor.bluetooth.arch.connection.AppState
import com.dorvedor.bluetooth.arch.request.AccessoryNotification
import com.dorvedor.bluetooth.arch.request.AccessoryRequest
import com.dorvedor.bluetooth.arch.request.AccessoryResponse
import com.dorvedor.devices.rad.shared.connection.FgState
import com.dorvedor.devices.rad.shared.connection.RadDeviceController
import com.dorvedor.devices.rad.shared.connection.RadDeviceType
import com.dorvedor.devices.rad.shared.handler.GetSettingsHandler
import com.dorvedor.devices.rad.shared.handler.SubscriptionHandler
import com.dorvedor.devices.rad.shared.ipc.IpcCommand
import com.dorvedor.devices.rad.shared.ipc.IpcRequest
import com.dorvedor.devices.rad.shared.ipc.IpcResponseFactory
import com.dorvedor.devices.rad.shared.rpc.notification.SubscriptionNotification
import com.dorvedor.devices.rad.shared.rpc.response.GetDateTimeResponse
import com.dorvedor.mon.common.log.AppFileLog
import com.dorvedor.mon.common.response.ResponseCallback
import com.dorvedor.serializable.JsonSerializable

import java.util.Date

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.Seconds

class AirminiPostAuthenticationHandler(override val request: IpcRequest) : AccessoryNotificationChannel, AccessoryRequestor, AccessoryHandler<JsonSerializable>{
    private var radDeviceController: RadDeviceController? = null
    private var bluetoothManager: BluetoothManager<JsonSerializable>? = null
    private var notificationChannel: EventChannel<AccessoryNotification>? = null



    override fun handleRequest(deviceController: DeviceController, bluetoothManager: BluetoothManager<JsonSerializable>){
        this.bluetoothManager = bluetoothManager
        // The cast throws ClassCastException for any controller that is not a RadDeviceController,
        // so this handler only works with Rad devices.
        this.radDeviceController = (deviceController as RadDeviceController)
        onStart()
    }

    /**
     * Requests with no handler are dropped without notice, as are requests that arrive before
     * handleRequest has stored both the manager and the controller.
     */
    override fun processRequest(accessoryRequest: AccessoryRequest){
        val handler = accessoryRequest.handler
        if (handler != null) {
            // The channel is attached only if withNotificationChannel was called before this
            // request, so a channel set later never reaches handlers that were already dispatched.
            if (handler is AccessoryNotificationChannel) {
                this.notificationChannel?.let {
                    handler.withNotificationChannel(
                        it
                    )
                }
            }
            val manager = this.bluetoothManager
            if (manager != null) {
                val controller = this.radDeviceController
                if (controller != null) {
                    handler.handleRequest(controller, manager)
                }
            }
        }
    }

    override fun withNotificationChannel(notificationChannel: EventChannel<AccessoryNotification>){
        this.notificationChannel = notificationChannel
    }

    private fun onStart(){
        Logger.log("com.dorvedor.mon.ipc", "PostAuthenticationHandler onStart: connected device: " + this.bluetoothManager?.bluetoothConnectionStatus?.value, null)
        this.bluetoothManager?.updateDeviceConnection(AppState.NORMAL, FgState.STANDBY)
        // Comparing with true also treats a missing controller (null result) as a failure, so that
        // case is logged as well.
        if (this.radDeviceController?.updateLastAuthenticatedConnectionTime(this.request.deviceId, Date()) != true) {
            AppFileLog.log(AppFileLog.LogType.DBS, "Error failed to update LastAuthenticationConnectionTime")
        }
        // The callback ignores the response, so the chain moves on to settings whether or not the
        // subscription succeeded.
        executeCommandRequest(IpcCommand.SUBSCRIBE_NOTIFICATIONS, SubscriptionHandler.createBundleForDataType(RadDeviceType.AIRMINI, SubscriptionNotification.DataType.STATE, SubscriptionNotification.DataType.RECOVERABLE_ERROR, SubscriptionNotification.DataType.SYSTEM_ERROR)){
            onSubscribedToNotifications()
        }
    }

    private fun onSubscribedToNotifications(){
        Logger.log("com.dorvedor.mon.ipc", "PostAuthenticationHandler onSubscribedToNotifications", null)
        executeCommandRequest(IpcCommand.GET_SETTINGS, GetSettingsHandler.createBundleForFgState(RadDeviceType.AIRMINI)) {
            subscribeToHeartbeats()
        }
    }

    private fun subscribeToHeartbeats(){
        Logger.log("com.dorvedor.mon.ipc", "PostAuthenticationHandler subscribeToHeartbeats", null)
        executeCommandRequest(IpcCommand.REGISTER_HEARTBEAT){
            onSubscribedToHeartbeats()
        }
    }

    private fun onSubscribedToHeartbeats(){
        Logger.log("com.dorvedor.mon.ipc", "PostAuthenticationHandler onSubscribedToHeartbeats", null)
        executeCommandRequest(IpcCommand.GET_CURRENT_DATE) {
            var integer: Int? = null
            val ipcResult = IpcResponseFactory.getIpcResultAs<GetDateTimeResponse?>(
                it,
                GetDateTimeResponse::class.java
            )
            // The offset is computed only when the command succeeded and its result parses as a
            // GetDateTimeResponse; otherwise integer stays null and the error branch below runs.
            if(it.isSuccessful && ipcResult != null){
                // The offset is device time minus phone UTC time in whole seconds. For example, a
                // phone at 12:00:00 and a device at 12:00:30 give 30, and a device running 30
                // seconds behind gives -30.
                integer = Seconds.secondsBetween(DateTime(DateTimeZone.UTC), DateTime(ipcResult.getDateTime())).getSeconds()
            }
            // Success is logged only when an offset exists and the controller accepts it. Every
            // other case falls through to the error log, which then carries the response's error
            // message even if the failure was in parsing or storage.
            if(integer != null && this.radDeviceController?.updateTimeDifferenceWithPhone(this.request.deviceId, integer) == true){
                Logger.log("com.dorvedor.mon.perform", "Updated UpdateTimeDifferenceWithPhone", null)
                return@executeCommandRequest
            }
            AppFileLog.logWithDetails(AppFileLog.LogType.DBS, "Error failed to update UpdateTimeDifferenceWithPhone", it.errorMessage)
        }
    }

    private fun executeCommandRequest(command: IpcCommand, responseCallback: ResponseCallback<AccessoryResponse>){
        // Commands that need no parameters are sent with the shared empty Bundle.
        val bundle = Bundle.EMPTY
        executeCommandRequest(command, bundle, responseCallback)
    }

    private fun executeCommandRequest(command: IpcCommand, bundle: Bundle, responseCallback: ResponseCallback<AccessoryResponse>){
        // Every command reuses the device id of the request that created this handler, so the
        // whole chain targets the same device.
        processRequest(IpcRequest(command, this.request.deviceId, RadDeviceType.AIRMINI, bundle, responseCallback, null))
    }
}

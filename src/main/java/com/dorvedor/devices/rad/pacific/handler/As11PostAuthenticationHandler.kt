/*
 * Runs the fixed series of device requests that follows authentication of an AirSense 11 device,
 * then signals that the series has finished. handleRequest stores the Bluetooth manager and
 * controller and calls onStart. From there each response callback starts the next request:
 * subscribe to notifications, get settings, register the heartbeat, then read the device date. A
 * failed response does not stop the series; the step reports a numbered error and moves on. The
 * last step compares the device clock with the phone and an NTP server and stores the offset. A
 * finally block then emits the completion notification on the channel given through
 * withNotificationChannel.
 */
package com.dorvedor.devices.rad.pacific.handler

import com.dorvedor.bluetooth.arch.api.AccessoryHandler
import com.dorvedor.bluetooth.arch.api.AccessoryNotificationChannel
import com.dorvedor.bluetooth.arch.api.AccessoryRequestor
import com.dorvedor.bluetooth.arch.api.BluetoothManager
import com.dorvedor.bluetooth.arch.api.DeviceController
import com.dorvedor.mon.common.AnalyticsValue as NumberedError
import com.dorvedor.mon.common.eventParamsOf
import android.os.Bundle
import com.dorvedor.bluetooth.arch.connection.AppState
import com.dorvedor.bluetooth.arch.request.AccessoryNotification
import com.dorvedor.bluetooth.arch.request.AccessoryRequest
import com.dorvedor.bluetooth.arch.request.AccessoryResponse
import com.dorvedor.devices.rad.model.AnalyticsErrors
import com.dorvedor.devices.rad.model.AnalyticsEvent
import com.dorvedor.devices.rad.shared.connection.FgState
import com.dorvedor.devices.rad.shared.connection.RadDeviceController
import com.dorvedor.devices.rad.shared.connection.RadDeviceType
import com.dorvedor.devices.rad.shared.handler.GetSettingsHandler
import com.dorvedor.devices.rad.shared.handler.SubscriptionHandler
import com.dorvedor.devices.rad.shared.ipc.IpcCommand
import com.dorvedor.devices.rad.shared.ipc.IpcRequest
import com.dorvedor.devices.rad.shared.ipc.IpcResponseFactory
import com.dorvedor.devices.rad.shared.notification.RMONPostAuthenticationCompleteNotification
import com.dorvedor.devices.rad.shared.rpc.notification.SubscriptionNotification
import com.dorvedor.devices.rad.shared.rpc.response.GetDateTimeResponse
import com.dorvedor.mon.common.enums.GeneralEvent
import com.dorvedor.mon.common.log.AppFileLog
import com.dorvedor.mon.common.response.RMONResponse
import com.dorvedor.mon.common.response.ResponseCallback
import com.dorvedor.serializable.JsonSerializable
import com.dorvedor.mon.common.log.Logger
import java.net.InetAddress
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.apache.commons.net.ntp.NTPUDPClient
import org.apache.commons.net.ntp.TimeInfo
import org.joda.time.DateTime
import org.joda.time.Seconds
import org.joda.time.format.ISODateTimeFormat

class As11PostAuthenticationHandler(
    override val request: IpcRequest
) : AccessoryHandler<JsonSerializable>, AccessoryRequestor, AccessoryNotificationChannel {

    /**
     * Null until handleRequest runs. executeCommandRequest, processRequest and
     * notifyPostAuthenticationComplete all return without acting while it is null.
     */
    private var bluetoothManager: BluetoothManager<JsonSerializable>? = null
    /**
     * Set only by withNotificationChannel. While it is null, the completion notification is
     * dropped and sub-handlers get no channel.
     */
    private var notificationChannel: MutableSharedFlow<AccessoryNotification>? = null
    private var radDeviceController: RadDeviceController? = null

    /**
     * Reads the companion value on every access, so a change to timeServer applies to the next NTP
     * lookup.
     */
    val googleTimeURL: String get() = timeServer

    override fun handleRequest(
        deviceController: DeviceController,
        bluetoothManager: BluetoothManager<JsonSerializable>
    ) {
        this.bluetoothManager = bluetoothManager
        // The cast throws ClassCastException for any other controller type, before onStart can
        // run.
        this.radDeviceController = deviceController as RadDeviceController
        onStart()
    }

    private fun executeCommandRequest(
        command: IpcCommand,
        responseCallback: ResponseCallback<AccessoryResponse>
    ) {
        // Used for commands that take no parameters.
        executeCommandRequest(command, Bundle.EMPTY, responseCallback)
    }

    private fun executeCommandRequest(
        command: IpcCommand,
        bundle: Bundle,
        responseCallback: ResponseCallback<AccessoryResponse>
    ) {
        // Wraps the command in a new IpcRequest for the same device id, typed AIRSENSE_11 and
        // carrying the callback for the next step. It is run through processRequest on the
        // manager's scope and IO dispatcher, so this method returns before the request is handled.
        val bluetoothManager = bluetoothManager ?: return

        bluetoothManager.accessoryScope.launch(bluetoothManager.ioDispatcher) {
            processRequest(
                IpcRequest(
                    command,
                    request.deviceId,
                    RadDeviceType.AIRSENSE_11,
                    bundle,
                    responseCallback,
                    null
                )
            )
        }
    }

    private suspend fun getNtpTime(ntpClient: NTPUDPClient): DateTime? = withContext(Dispatchers.IO) {
        var time: DateTime? = null
        try {
            // The commons-net timeout is in milliseconds, so each lookup waits at most 3 seconds.
            ntpClient.setDefaultTimeout(3000)
            val dnsProvider: InetAddress = InetAddress.getByName(googleTimeURL)
            val timeInfo: TimeInfo = ntpClient.getTime(dnsProvider)
            // The server's transmit timestamp, converted to Java epoch milliseconds.
            time = DateTime(timeInfo.message.transmitTimeStamp.time)
        } catch (e: Exception) {
            // Any failure, such as a DNS error or a timeout, is logged and yields null. The caller
            // then logs the event without the network fields.
            AppFileLog.logWithDetails(AppFileLog.LogType.Net, "Error!! failed to fetch NTP time", e.message ?: "")
        }
        return@withContext time
    }

    private fun getParamsFromFGDateTimeResponse(
        phoneTime: DateTime,
        fgTime: DateTime,
        ntpTime: DateTime?
    ): MutableMap<String, String> {
        val fgTimeAnalyticsParams: MutableMap<String, String> = mutableMapOf()
        fgTimeAnalyticsParams["PHONE_TIME"] = ISODateTimeFormat.dateTime().print(phoneTime)
        fgTimeAnalyticsParams["FG_TIME"] = ISODateTimeFormat.dateTime().print(fgTime)
        // Phone minus FG time; toSeconds truncates toward zero. For example, phone 12:00:10.900
        // and FG 12:00:00 give 10900 ms, stored as "10".
        fgTimeAnalyticsParams["PHONE_FG_SECONDS_OFFSET"] = TimeUnit.MILLISECONDS.toSeconds(phoneTime.millis - fgTime.millis).toString()
        // The three network fields are added only when the NTP lookup returned a time.
        if (ntpTime != null) {
            fgTimeAnalyticsParams["NETWORK_TIME"] = ISODateTimeFormat.dateTime().print(ntpTime)
            fgTimeAnalyticsParams["NETWORK_FG_SECONDS_OFFSET"] = TimeUnit.MILLISECONDS.toSeconds(ntpTime.millis - fgTime.millis).toString()
            fgTimeAnalyticsParams["PHONE_NETWORK_SECONDS_OFFSET"] = TimeUnit.MILLISECONDS.toSeconds(phoneTime.millis - ntpTime.millis).toString()
        }
        return fgTimeAnalyticsParams
    }

    private fun logFgDateTimeEvent(fgTimeAnalyticsParams: Map<String, String>) {
        radDeviceController?.reportEvent(AnalyticsEvent.FG_DATE_TIME, fgTimeAnalyticsParams)
    }

    private fun notifyPostAuthenticationComplete() {
        Logger.log(
            "com.dorvedor.mon.ipc",
            "PostAuthenticationHandler - Post-authentication complete for device: ${request.deviceId}",
            null
        )

        val bluetoothManager = bluetoothManager ?: return
        // Without a channel, the completion is only logged and never emitted.
        val notificationChannel = notificationChannel ?: return

        bluetoothManager.accessoryScope.launch(bluetoothManager.ioDispatcher) {
            notificationChannel.emit(RMONPostAuthenticationCompleteNotification())
        }
    }

    private fun onStart() {
        Logger.log(
            "com.dorvedor.mon.ipc",
            "PostAuthenticationHandler onStart: connected device: ${bluetoothManager?.bluetoothConnectionStatus?.value}",
            null
        )
        // Sets the connection state before any command is sent.
        bluetoothManager?.updateDeviceConnection(
            AppState.NORMAL,
            FgState.STANDBY
        )
        // Comparing with false means a null controller skips the error. Only an explicit false
        // result reports RPC_ERROR_15.
        if (radDeviceController?.updateLastAuthenticatedConnectionTime(
                request.deviceId,
                Date()
            ) == false) {
            val message = "Error!! failed to update LastAuthenticationConnectionTime"
            AppFileLog.log(AppFileLog.LogType.DBS, message)
            reportError(AnalyticsErrors.RPC_ERROR_15)
        }
        // First request of the series; its callback leads to onStartResponse.
        executeCommandRequest(
            IpcCommand.SUBSCRIBE_NOTIFICATIONS,
            SubscriptionHandler.createBundleForDataType(
                RadDeviceType.AIRSENSE_11,
                SubscriptionNotification.DataType.TEST_DRIVE_STATE,
                SubscriptionNotification.DataType.STATE,
                SubscriptionNotification.DataType.RECOVERABLE_ERROR,
                SubscriptionNotification.DataType.SYSTEM_ERROR
            ),
            ResponseCallback { response -> onStartResponse(response) }
        )
    }

    private fun onSubscribedToNotifications() {
        Logger.log(
            "com.dorvedor.mon.ipc",
            "PostAuthenticationHandler onSubscribedToNotifications",
            null
        )
        // Second request, with the settings bundle built for FG state. Its callback leads to
        // onSubscribedToNotificationsResponse.
        executeCommandRequest(
            IpcCommand.GET_SETTINGS,
            GetSettingsHandler.createBundleForFgState(RadDeviceType.AIRSENSE_11),
            ResponseCallback { response -> onSubscribedToNotificationsResponse(response) }
        )
    }

    private fun subscribeToHeartbeats() {
        Logger.log(
            "com.dorvedor.mon.ipc",
            "PostAuthenticationHandler subscribeToHeartbeats",
            null
        )
        executeCommandRequest(
            IpcCommand.REGISTER_HEARTBEAT,
            ResponseCallback { response ->
                if (!response.isSuccessful) {
                    reportError(AnalyticsErrors.RPC_ERROR_18)
                }
                // Moves on to the date request whether or not the heartbeat registration
                // succeeded.
                onSubscribedToHeartbeats()
            }
        )
    }

    private fun onStartResponse(response: RMONResponse<AccessoryResponse>) {
        if (!response.isSuccessful) {
            reportError(AnalyticsErrors.RPC_ERROR_16)
        }
        onSubscribedToNotifications()
    }

    private fun onSubscribedToNotificationsResponse(response: RMONResponse<AccessoryResponse>) {
        if (!response.isSuccessful) {
            reportError(AnalyticsErrors.RPC_ERROR_17)
        }
        subscribeToHeartbeats()
    }

    /**
     * Internal rather than private, so other code in the module can start the series from the date
     * read onward.
     */
    internal fun onSubscribedToHeartbeats() {
        Logger.log(
            "com.dorvedor.mon.ipc",
            "PostAuthenticationHandler onSubscribedToHeartbeats",
            null
        )
        executeCommandRequest(
            IpcCommand.GET_CURRENT_DATE,
            ResponseCallback { response -> onSubscribedToHeartbeatsResponse(response) }
        )
    }

    private fun onSubscribedToHeartbeatsResponse(response: RMONResponse<AccessoryResponse>) {
        try {
            // The phone time is taken when the response is handled, not when the request was sent.
            val phoneDate: DateTime = DateTime()
            val result: GetDateTimeResponse? = IpcResponseFactory.getIpcResultAs(response, GetDateTimeResponse::class.java)
            var offset: Int? = null
            if (response.isSuccessful && (result != null)) {
                val fgDate: DateTime = DateTime(result.getDateTime())
                // FG minus phone, the opposite sign of PHONE_FG_SECONDS_OFFSET. For example, phone
                // 12:00:10 and FG 12:00:00 store -10 here but log "10".
                offset = Seconds.secondsBetween(phoneDate, fgDate).getSeconds()
                var ntpDate: DateTime? = null
                // The NTP lookup is asynchronous, so the event is logged once it has finished
                bluetoothManager?.let { manager ->
                    manager.accessoryScope.launch {
                        ntpDate = getNtpTime(manager.ntpClient)
                        logFgDateTimeEvent(getParamsFromFGDateTimeResponse(phoneDate, fgDate, ntpDate))
                    }
                } ?: logFgDateTimeEvent(getParamsFromFGDateTimeResponse(phoneDate, fgDate, ntpDate))
            } else {
                // Offset stays null in this branch, so control falls through to the failure log
                // below.
                reportError("fg_time_null :" + response.errorMessage)
            }
            if (offset != null) {
                if (radDeviceController?.updateTimeDifferenceWithPhone(request.deviceId, offset.toInt()) == true) {
                    Logger.log(
                        "com.dorvedor.mon.perform",
                        "Updated UpdateTimeDifferenceWithPhone",
                        null
                    )
                    // Returning here still runs the finally block, so completion is signalled on
                    // success too.
                    return
                }
            }
            // Reached when the offset is null, the controller is null or the update returned
            // false.
            val message = "Error!! failed to update UpdateTimeDifferenceWithPhone"
            AppFileLog.logWithDetails(AppFileLog.LogType.DBS, message, response.errorMessage)

        } catch (e: Exception) {
            AppFileLog.logWithDetails(AppFileLog.LogType.Net, "Error getting device time", e.message ?: "")
        } finally {
            // Runs on success, failure and exception alike, so the completion notification always
            // ends the series when a channel is set.
            notifyPostAuthenticationComplete()
        }
    }

    override fun processRequest(accessoryRequest: AccessoryRequest) {
        if (accessoryRequest is IpcRequest) {
            val deviceHandle = accessoryRequest.handler
            if (deviceHandle is AccessoryNotificationChannel) {
                // Passes this handler's channel on, so the sub-handler can emit notifications of
                // its own.
                notificationChannel?.let { deviceHandle.withNotificationChannel(it) }
            }
            val theBluetoothManager = bluetoothManager
            if (theBluetoothManager != null) {
                val theRadDeviceController = radDeviceController
                if (theRadDeviceController != null) {
                    // Skipped without any report when the manager or the controller is missing.
                    deviceHandle?.handleRequest(theRadDeviceController, theBluetoothManager)
                }
            }
        }
    }

    /**
     * Public overload; a null error is ignored.
     */
    fun reportError(numberError: NumberedError?) {
        if (numberError != null) {
            radDeviceController?.reportEvent(
                GeneralEvent.DEBUG_EVENT,
                eventParamsOf(GeneralEvent.Param.NUMBER, numberError)
            )
        }
    }

    private fun reportError(error: String) {
        val theRadDeviceController = radDeviceController ?: return
        // The key is the string form of the ERROR parameter. A null controller drops the report.
        val param = mapOf(GeneralEvent.Param.ERROR.toString() to error)

        theRadDeviceController.reportEvent(GeneralEvent.DEBUG_EVENT, param)
    }

    override fun withNotificationChannel(notificationChannel: MutableSharedFlow<AccessoryNotification>) {
        // Replaces any earlier channel. It must be set before the date step finishes, or
        // completion is not emitted.
        this.notificationChannel = notificationChannel
    }

    companion object {
        /**
         * The NTP server asked for the analytics of the device clock; where the app runs against a
         * local back end, its settings point this at the same host.
         */
        @JvmStatic
        var timeServer = "time.google.com"
    }
}

/*
 * Keeps one request in flight at a time. sendingBleRequest stores the request, its completion
 * callback and a timeout job, then hands the request's JSON to the encoder manager. Decoded JSON
 * coming back is routed by characteristic to a serializer, which sorts it into notifications,
 * published on two flows, or a response to the current request. Whichever ends the request first
 * (a matching response, the timeout or reset) clears the shared fields. complete then calls the
 * caller's callback so it can send the next request. The fields are plain vars and are touched
 * only from coroutines of the one scope.
 */
package com.dorvedor.bluetooth.arch.rmon

import com.dorvedor.bluetooth.arch.api.EncoderManager
import com.dorvedor.bluetooth.arch.api.Serializer
import com.dorvedor.bluetooth.arch.api.SerializerManager
import com.dorvedor.bluetooth.arch.ble.BleData
import com.dorvedor.bluetooth.arch.ble.BleNotification
import com.dorvedor.bluetooth.arch.ble.BleRequest
import com.dorvedor.mon.common.log.Logger
import com.dorvedor.mon.common.response.RMONResponse
import com.dorvedor.serializable.JsonString
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

/**
 * Sends one request at a time and matches what comes back: notifications go out on the flows, a
 * response goes to the request that waits for it. Runs on its scope's thread.
 */
class RmonSerializerManager(
    private val serializers: Map<UUID, Serializer>,
    private val encoderManager: EncoderManager,
    private val scope: CoroutineScope
) : SerializerManager {
    private val notifications = MutableSharedFlow<BleNotification>(extraBufferCapacity = 256)
    override val bleNotifications: SharedFlow<BleNotification> = notifications
    private val json = MutableSharedFlow<JsonString>(extraBufferCapacity = 256)
    override val jsonNotifications: SharedFlow<JsonString> = json

    /**
     * These three fields are set together by sendingBleRequest and cleared by complete or reset.
     */
    private var currentRequest: BleRequest? = null
    private var completionCallback: SerializerManager.SendBleRequestCallback? = null
    private var timeoutJob: Job? = null

    init {
        scope.launch {
            encoderManager.receivedJsonData.collect { received ->
                try {
                    // A RuntimeException from a serializer, such as JSON it cannot parse, is
                    // logged and the collector keeps running for later data.
                    onReceived(received)
                } catch (e: RuntimeException) {
                    Logger.log(TAG, "Invalid data received: ${received.data}", e)
                }
            }
        }
    }

    private fun onReceived(received: BleData<JsonString>) {
        // Data from a characteristic with no serializer is dropped.
        val serializer = serializers[received.characteristic] ?: return
        if (serializer.isNotification(received)) {
            // The raw JSON is emitted even when deserializeNotification then returns null.
            json.tryEmit(received.data)
            serializer.deserializeNotification(received)?.let {
                // The notification is tagged with the characteristic it actually arrived on.
                it.characteristic = received.characteristic
                notifications.tryEmit(it)
            }
            return
        }
        val request = currentRequest
        // A response that arrives after a timeout or reset finds no request, and is only logged.
        if (request == null || !serializer.matchesResponse(request, received)) {
            Logger.log(TAG, "Response without its request: ${received.data}", null)
            return
        }
        // A response that fails to deserialize leaves the request in flight until its timeout
        // fires.
        val response = serializer.deserializeResponse(received) ?: return
        response.characteristic = received.characteristic
        try {
            request.handleResponse(response)
        } finally {
            // finally completes the request even when handleResponse throws; that exception then
            // reaches the collector's catch and is logged.
            complete()
        }
    }

    override fun sendingBleRequest(bleRequest: BleRequest, callback: SerializerManager.SendBleRequestCallback) {
        currentRequest = bleRequest
        completionCallback = callback
        // Example: with getTimeout() of 5000, onTimeout runs 5000 ms later unless complete cancels
        // the job first.
        timeoutJob = scope.launch {
            delay(bleRequest.getTimeout())
            onTimeout()
        }
        encoderManager.processBleDataRequest(
            BleData(bleRequest.service, bleRequest.characteristic, bleRequest.bleDataType, JsonString(bleRequest.toJson()))
        )
        // A notification request expects no reply, so it completes right after being handed on,
        // and its timeout job is cancelled.
        if (bleRequest.isNotificationRequest()) {
            complete()
        }
    }

    /**
     * The request is told of its timeout and dropped before the queue moves on.
     */
    private fun onTimeout() {
        // There is nothing to do when the request has already ended.
        val request = currentRequest ?: return
        Logger.log(TAG, "TIMEOUT ${request.toJson()}", null)
        // Cleared before the callback runs, so anything the callback triggers sees no request in
        // flight.
        currentRequest = null
        request.callback?.onTimeout()
        complete()
    }

    private fun complete() {
        timeoutJob?.cancel()
        currentRequest = null
        val callback = completionCallback
        completionCallback = null
        // The callback is read and nulled before it is called. It therefore runs at most once, and
        // a new request sent from inside it keeps its own callback.
        callback?.bleRequestCompleted()
    }

    /**
     * The request in flight, if any, fails with DISCONNECTED_ERROR.
     */
    override fun reset() {
        val request = currentRequest
        timeoutJob?.cancel()
        currentRequest = null
        // Unlike complete, reset drops the completion callback without calling it.
        completionCallback = null
        // The request's own callback gets an error response with code DISCONNECTED_ERROR (-2) and
        // the message "Disconnected".
        request?.callback?.onError(RMONResponse.errorResponse<Any>(DISCONNECTED_ERROR, null, "Disconnected", null))
    }

    /**
     * The pull and session-key calls pass straight through to the encoder manager.
     */
    override fun pullTxData() = encoderManager.pullTxData()

    override fun setSessionKey(sessionKey: String) = encoderManager.setSessionKey(sessionKey)

    override fun resetSessionKey() = encoderManager.resetSessionKey()

    companion object {
        private const val TAG = "com.dorvedor.mon.ble"
        const val DISCONNECTED_ERROR = -2
    }
}

/*
 * Plays the device side of the JSON-RPC link. handleRequest turns each request into a reply
 * synchronously. State pushes go out through NotificationChannel whenever the controller's FgState
 * is set. The first request also supplies the service used for pushes, so nothing is pushed before
 * the app has sent one. Replies and pushes are both tagged CHANGED on readCharacteristic.
 */
package com.dorvedor.devices.rad.airmini.mock

import com.dorvedor.bluetooth.arch.ble.BleData
import com.dorvedor.bluetooth.arch.ble.BleDataType
import com.dorvedor.devices.rad.shared.connection.FgState
import com.dorvedor.devices.rad.shared.rpc.notification.SubscriptionNotification
import com.dorvedor.serializable.JsonString
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.util.UUID
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

/**
 * A simulated Airmini: answers the app's JSON-RPC requests from its controller's state, and once
 * the app has subscribed to STATE, tells it of each FgState change.
 */
class AirminiSim(
    private val controller: AirminiMockController,
    private val notificationChannel: NotificationChannel,
    private val readCharacteristic: UUID
) {
    interface NotificationChannel {
        fun receiveNotification(bleNotification: BleData<JsonString>)
    }

    private var service: UUID? = null
    /**
     * Holds data type names from Subscribe requests. The set only grows, and a repeated name is
     * kept once.
     */
    private val subscribed = HashSet<String>()

    init {
        // This assignment replaces any earlier sim's callback, so a controller drives only the
        // latest AirminiSim built on it.
        controller.onFgStateChanged = ::notifyState
    }

    fun handleRequest(json: BleData<JsonString>): BleData<JsonString> {
        // Each request's service overwrites the one kept for pushes.
        service = json.service
        val request = JsonParser.parseString(json.data.toJson()).asJsonObject
        // params that are missing or not an object count as absent; Subscribe then adds nothing
        // but still replies.
        val params = request["params"]?.takeIf { it.isJsonObject }?.asJsonObject
        val reply = JsonObject()
        reply.addProperty("jsonrpc", "2.0")
        // The reply echoes the request's id; Gson stores a missing id as JSON null.
        reply.add("id", request["id"])
        when (request["method"]?.asString) {
            "Subscribe" -> {
                // Example: params {"dataTypes":["STATE"]} enables FgState pushes. The reply is an
                // empty result either way.
                params?.getAsJsonArray("dataTypes")?.forEach { subscribed.add(it.asString) }
                reply.add("result", JsonObject())
            }
            "GetSettings" -> reply.add("result", JsonObject().apply { addProperty("FGState", controller.fgState.name) })
            "RegisterHeartbeat" -> reply.add("result", JsonObject())
            "GetDateTime" -> reply.add("result", JsonObject().apply { addProperty("dateTime", DateTime(DateTimeZone.UTC).toString()) })
            else -> reply.add("error", JsonObject().apply {
                // Any other method, or a missing one, gets an error object instead of a result,
                // with METHOD_NOT_FOUND as its code.
                addProperty("code", METHOD_NOT_FOUND)
                addProperty("message", "MethodNotFound")
            })
        }
        // Replies always go on readCharacteristic, whatever characteristic the request used.
        return BleData(json.service, readCharacteristic, BleDataType.CHANGED, JsonString(reply.toString()))
    }

    private fun notifyState(fgState: FgState) {
        // No push is sent until a request has named the service.
        val service = service ?: return
        // No push is sent unless STATE was subscribed, even when the state changes.
        if (SubscriptionNotification.DataType.STATE.name !in subscribed) return
        val notification = JsonObject()
        notification.addProperty("jsonrpc", "2.0")
        notification.addProperty("method", SubscriptionNotification.METHOD)
        notification.add("params", JsonObject().apply {
            addProperty("dataType", SubscriptionNotification.DataType.STATE.name)
            addProperty("data", fgState.name)
        })
        notificationChannel.receiveNotification(BleData(service, readCharacteristic, BleDataType.CHANGED, JsonString(notification.toString())))
    }

    companion object {
        private const val METHOD_NOT_FOUND = -32601
    }
}

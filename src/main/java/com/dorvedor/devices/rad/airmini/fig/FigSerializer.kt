/*
 * Implements the Serializer contract for JSON-RPC text by parsing each message into a Gson
 * JsonObject. RmonSerializerManager calls isNotification first, then either
 * deserializeNotification or matchesResponse followed by deserializeResponse.
 */
package com.dorvedor.devices.rad.airmini.fig

import com.dorvedor.bluetooth.arch.api.Serializer
import com.dorvedor.bluetooth.arch.ble.BleData
import com.dorvedor.bluetooth.arch.ble.BleNotification
import com.dorvedor.bluetooth.arch.ble.BleRequest
import com.dorvedor.bluetooth.arch.ble.BleResponse
import com.dorvedor.devices.rad.shared.rpc.notification.NotificationRpc
import com.dorvedor.devices.rad.shared.rpc.notification.SpoolFragmentNotification
import com.dorvedor.devices.rad.shared.rpc.notification.SubscriptionNotification
import com.dorvedor.devices.rad.shared.rpc.response.ResponseRpc
import com.dorvedor.serializable.GsonUtil
import com.dorvedor.serializable.JsonString
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser

/**
 * The RAD devices' JSON-RPC: a message with a method and no id is a notification, read by its
 * method; any other is the reply to the request with its id.
 */
class FigSerializer : Serializer {
    override fun isNotification(bleDataReceived: BleData<JsonString>): Boolean {
        val json = parse(bleDataReceived)
        // Example: {"method":"X","id":null} is a notification; {"method":"X","id":4} and
        // {"id":4,"result":{}} are not.
        return json.has("method") && (!json.has("id") || json["id"].isJsonNull)
    }

    override fun deserializeNotification(bleDataReceived: BleData<JsonString>): BleNotification? {
        val json = parse(bleDataReceived)
        val method = json["method"].asString
        // Only the two known methods get typed params; any other method keeps its params as a raw
        // JsonElement.
        val paramsClass = when (method) {
            SpoolFragmentNotification.METHOD -> SpoolFragmentNotification::class.java
            SubscriptionNotification.METHOD -> SubscriptionNotification::class.java
            else -> JsonElement::class.java
        }
        return NotificationRpc(method, GsonUtil.gson.fromJson(json["params"], paramsClass))
    }

    override fun matchesResponse(bleRequest: BleRequest, bleDataReceived: BleData<JsonString>): Boolean {
        val id = parse(bleDataReceived)["id"]
        // Example: a reply with "id":4 matches only the request whose id is 4. A missing or null
        // id matches nothing, and an id Gson cannot read as an int throws.
        return id != null && !id.isJsonNull && id.asInt == bleRequest.id
    }

    /**
     * The whole message becomes a ResponseRpc; matching against the request was already done by
     * matchesResponse.
     */
    override fun deserializeResponse(bleDataReceived: BleData<JsonString>): BleResponse? =
        GsonUtil.gson.fromJson(bleDataReceived.data.toJson(), ResponseRpc::class.java)

    /**
     * Every call parses the text again. Input that is not a JSON object throws, which
     * RmonSerializerManager catches and logs.
     */
    private fun parse(bleData: BleData<JsonString>): JsonObject = JsonParser.parseString(bleData.data.toJson()).asJsonObject
}

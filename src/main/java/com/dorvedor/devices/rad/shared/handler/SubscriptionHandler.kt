/*
 * Subscribes to device notifications. Once the device accepts, keeps the connection's FgState in
 * step with STATE notifications for as long as the collection runs.
 */
package com.dorvedor.devices.rad.shared.handler

import android.os.Bundle
import com.dorvedor.devices.rad.shared.connection.FgState
import com.dorvedor.devices.rad.shared.connection.RadDeviceType
import com.dorvedor.devices.rad.shared.ipc.IpcRequest
import com.dorvedor.devices.rad.shared.rpc.notification.NotificationRpc
import com.dorvedor.devices.rad.shared.rpc.notification.SubscriptionNotification
import com.dorvedor.devices.rad.shared.rpc.request.RpcRequest
import com.dorvedor.devices.rad.shared.rpc.response.ResponseRpc
import com.dorvedor.serializable.JsonSerializable

/** Subscribes to the device's notifications; from then on its STATE notifications move its FgState. */
class SubscriptionHandler(request: IpcRequest) : RpcCommandHandler(request) {
    override fun processRpcResponse(response: ResponseRpc?, resultClass: Class<out JsonSerializable>): Boolean {
        // Started before processRpcResponse returns true, so the collector is in place before the
        // command is answered. Every successful reply starts one more collector.
        launchOnAccessoryScope { manager ->
            manager.bleNotifications.collect { notification ->
                val params = (notification as? NotificationRpc<*>)?.params as? SubscriptionNotification
                // Other data types, and notifications whose params are not a
                // SubscriptionNotification, are passed over.
                if (params?.dataType == SubscriptionNotification.DataType.STATE) {
                    // Null data or an unknown name gives null. Unlike GetSettingsHandler, the
                    // update is still made with that null.
                    val fgState = runCatching { FgState.valueOf(params.data!!.asString) }.getOrNull()
                    manager.updateDeviceConnection(manager.deviceConnectionStatus.value.appState, fgState)
                }
            }
        }
        return true
    }

    companion object {
        fun createBundleForDataType(radDeviceType: RadDeviceType, vararg dataTypes: SubscriptionNotification.DataType): Bundle =
            RpcRequest.createBundle(RpcRequest("Subscribe", mapOf("dataTypes" to dataTypes), radDeviceType))
    }
}

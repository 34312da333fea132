/*
 * Keeps one accessory and its latest device controller per device id. The first connect for an id
 * builds the accessory and starts two collectors: one records each status in connectedDevicesMap
 * and re-emits it, the other re-emits notifications, so one subscriber sees every device.
 * disconnect decides whether the link may reconnect. processRequest routes each request by its
 * device id. The default scope uses a SupervisorJob on the main dispatcher, so one failed
 * collector does not cancel the others.
 */
package com.dorvedor.bluetooth.arch.rmon

import com.dorvedor.bluetooth.arch.api.Accessory
import com.dorvedor.bluetooth.arch.api.AccessoryManager
import com.dorvedor.bluetooth.arch.api.DeviceController
import com.dorvedor.bluetooth.arch.connection.DorvedorDevice
import com.dorvedor.bluetooth.arch.connection.DorvedorDeviceNotification
import com.dorvedor.bluetooth.arch.connection.DorvedorDeviceStatus
import com.dorvedor.bluetooth.arch.request.AccessoryRequest
import com.dorvedor.mon.common.ContextGetter
import com.dorvedor.mon.common.response.RMONResponse
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

/**
 * The devices the app talks to, by device id: requests go to their device's accessory, and the
 * devices' statuses and notifications come out together.
 */
class RmonAccessoryManager(
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
) : AccessoryManager {
    private val accessories = ConcurrentHashMap<String, Accessory>()
    private val deviceControllers = ConcurrentHashMap<String, DeviceController>()
    /**
     * Device ids whose reconnection was switched off through enableReconnection(false).
     */
    private val reconnectionDisabled = ConcurrentHashMap.newKeySet<String>()
    /**
     * The latest status of each device. A disconnected device keeps its entry, holding the
     * DISCONNECTED status.
     */
    override val connectedDevicesMap = ConcurrentHashMap<String, DorvedorDeviceStatus<*>>()
    private val statusEvents = MutableSharedFlow<DorvedorDeviceStatus<*>>(extraBufferCapacity = 64)
    override val allDeviceStatusEvent: SharedFlow<DorvedorDeviceStatus<*>> = statusEvents
    private val notifications = MutableSharedFlow<DorvedorDeviceNotification<*>>(extraBufferCapacity = 64)
    override val allDeviceNotification: SharedFlow<DorvedorDeviceNotification<*>> = notifications

    override suspend fun connect(contextGetter: ContextGetter, device: DorvedorDevice<*>, deviceController: DeviceController) {
        // Replaced on every connect. disconnect asks this latest controller, while an accessory
        // that already exists keeps the controller it was built with.
        deviceControllers[device.deviceId] = deviceController
        // A second connect for the same id reuses the accessory and its collectors, so statuses
        // and notifications are not emitted twice.
        val accessory = accessories.getOrPut(device.deviceId) {
            RmonAccessory(contextGetter, device, deviceController, scope).also { accessory ->
                scope.launch {
                    accessory.deviceStatus.collect {
                        connectedDevicesMap[device.deviceId] = it
                        // emit suspends while 64 events wait for a slow subscriber; with no
                        // subscriber the event is dropped.
                        statusEvents.emit(it)
                    }
                }
                scope.launch { accessory.deviceNotifications.collect { notifications.emit(it) } }
            }
        }
        accessory.connect()
    }

    /**
     * Reconnection stays on unless asked off here, switched off for the device, or refused by its
     * controller.
     */
    override suspend fun disconnect(deviceId: String, removeReconnection: Boolean?) {
        val accessory = accessories[deviceId] ?: return
        // Example: with removeReconnection null, the id not disabled and canReconnect true, the
        // result is true. removeReconnection true, or no controller at all (null == true), gives
        // false.
        val reconnect = removeReconnection != true && deviceId !in reconnectionDisabled &&
                deviceControllers[deviceId]?.canReconnect(deviceId) == true
        accessory.disconnect(reconnect)
    }

    override suspend fun enableReconnection(deviceId: String, enable: Boolean) {
        if (enable) reconnectionDisabled.remove(deviceId) else reconnectionDisabled.add(deviceId)
    }

    override fun processRequest(accessoryRequest: AccessoryRequest) {
        val accessory = accessories[accessoryRequest.deviceId]
        if (accessory == null) {
            // With no accessory, connect was never called for this id, so the request is answered
            // at once with error code -1.
            accessoryRequest.onResponse(RMONResponse.errorResponse(-1, null, "No device ${accessoryRequest.deviceId}", null))
            return
        }
        accessory.processRequest(accessoryRequest)
    }
}

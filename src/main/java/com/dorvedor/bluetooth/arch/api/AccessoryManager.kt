package com.dorvedor.bluetooth.arch.api

import unnamed.AccessoryDevice
import unnamed.ContextGetter
import unnamed.DeviceNotification
import unnamed.DeviceStatusEvent
import unnamed.kpf

interface AccessoryManager : AccessoryRequestor {
    /**
     * Keyed by a String; disconnect and enableReconnection also take a String device id.
     */
    val connectedDevicesMap: Map<String, DeviceStatusEvent<*>>
    val allDeviceStatusEvent: kpf<DeviceStatusEvent<*>>
    val allDeviceNotification: kpf<DeviceNotification<*>>

    suspend fun connect(
        contextGetter: ContextGetter,
        device: AccessoryDevice<*>,
        deviceController: DeviceController
    )

    /**
     * The flag is nullable, so callers may leave the reconnection choice unset.
     */
    suspend fun disconnect(deviceId: String, removeReconnection: Boolean?)
    suspend fun enableReconnection(deviceId: String, enable: Boolean)
}

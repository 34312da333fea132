/*
 * Tracks connected devices in a map keyed by id string and accepts requests for them. Connect
 * takes a context getter, the device and a controller, while disconnect and enableReconnection
 * name the device only by its id. Status events and notifications from every device come out
 * through two shared flows.
 */
package com.dorvedor.bluetooth.arch.api

import com.dorvedor.bluetooth.arch.connection.DorvedorDevice
import com.dorvedor.bluetooth.arch.connection.DorvedorDeviceNotification
import com.dorvedor.bluetooth.arch.connection.DorvedorDeviceStatus
import com.dorvedor.mon.common.ContextGetter
import kotlinx.coroutines.flow.SharedFlow as kpf

interface AccessoryManager : AccessoryRequestor {
    val connectedDevicesMap: Map<String, DorvedorDeviceStatus<*>>
    val allDeviceStatusEvent: kpf<DorvedorDeviceStatus<*>>
    val allDeviceNotification: kpf<DorvedorDeviceNotification<*>>

    suspend fun connect(
        contextGetter: ContextGetter,
        device: DorvedorDevice<*>,
        deviceController: DeviceController
    )

    suspend fun disconnect(deviceId: String, removeReconnection: Boolean?)
    suspend fun enableReconnection(deviceId: String, enable: Boolean)
}

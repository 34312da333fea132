/*
 * Creates the device's Bluetooth manager and exposes its status and notifications, each wrapped
 * with the device. Notifications merge two sources: what handlers publish on the internal channel
 * and the manager's BLE notifications. processRequest lends the channel to handlers that want it,
 * then runs each handler against the device controller and the manager. A collector started in
 * init runs the device's post-connection request every time the link becomes ready.
 */
package com.dorvedor.bluetooth.arch.rmon

import com.dorvedor.bluetooth.arch.api.Accessory
import com.dorvedor.bluetooth.arch.api.AccessoryNotificationChannel
import com.dorvedor.bluetooth.arch.api.BluetoothManager
import com.dorvedor.bluetooth.arch.api.DeviceController
import com.dorvedor.bluetooth.arch.connection.DorvedorDevice
import com.dorvedor.bluetooth.arch.connection.DorvedorDeviceNotification
import com.dorvedor.bluetooth.arch.connection.DorvedorDeviceStatus
import com.dorvedor.bluetooth.arch.request.AccessoryNotification
import com.dorvedor.bluetooth.arch.request.AccessoryRequest
import com.dorvedor.data.connection.BluetoothConnectionStatus
import com.dorvedor.mon.common.ContextGetter
import com.dorvedor.serializable.JsonSerializable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch

/**
 * One device with its Bluetooth stack: its requests run their handlers against the stack, and once
 * the link is up the device's post-connection request runs.
 */
@Suppress("UNCHECKED_CAST")
class RmonAccessory(
    contextGetter: ContextGetter,
    override val dorvedorDevice: DorvedorDevice<*>,
    private val deviceController: DeviceController,
    scope: CoroutineScope
) : Accessory {
    /**
     * The unchecked cast lets the device's typed methods be called through a star-typed property.
     */
    private val device = dorvedorDevice as DorvedorDevice<JsonSerializable>
    private val bluetoothManager = device.createBluetoothManager(contextGetter, scope)
    /**
     * Handlers that implement AccessoryNotificationChannel publish here; the buffer of 64 lets
     * them get ahead of the collectors.
     */
    private val notificationChannel = MutableSharedFlow<AccessoryNotification>(extraBufferCapacity = 64)

    override val bluetoothConnectionStatus: StateFlow<BluetoothConnectionStatus> = bluetoothManager.bluetoothConnectionStatus
    override val deviceStatus: Flow<DorvedorDeviceStatus<*>> =
        bluetoothManager.deviceConnectionStatus.map { DorvedorDeviceStatus(device, it) }
    override val deviceNotifications: Flow<DorvedorDeviceNotification<*>> =
        merge(notificationChannel, bluetoothManager.bleNotifications.map { AccessoryNotification(it) })
            .map { DorvedorDeviceNotification(device, it) }

    init {
        scope.launch {
            // StateFlow skips equal consecutive values, so the request runs once per change to
            // SOCKET_CONNECTED, including after every reconnection.
            bluetoothConnectionStatus.collect {
                if (it == BluetoothConnectionStatus.SOCKET_CONNECTED) {
                    device.postConnectionRequest()?.let(::processRequest)
                }
            }
        }
    }

    override suspend fun connect() {
        bluetoothManager.connectDevice(device.bluetoothDevice)
    }

    override suspend fun disconnect(enableReconnection: Boolean) {
        // The device's disconnect request goes to its handler before the link is told to drop.
        device.disconnectRequest()?.let(::processRequest)
        bluetoothManager.disconnect(enableReconnection)
    }

    override fun processRequest(accessoryRequest: AccessoryRequest) {
        val handler = accessoryRequest.handler
        if (handler is AccessoryNotificationChannel) {
            // The channel is given before handleRequest, so the handler can publish from its first
            // step.
            handler.withNotificationChannel(notificationChannel)
        }
        // The manager is cast to match the JsonSerializable-typed handler signature.
        handler.handleRequest(deviceController, bluetoothManager as BluetoothManager<JsonSerializable>)
    }
}

package com.dorvedor.bluetooth.arch.connection

import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

import com.dorvedor.bluetooth.arch.request.AccessoryNotification

/**
 * Interface for checking the status of the Bluetooth connection.
 */
interface BluetoothConnectionObservableInterface {
    /**
     * The wildcard lets a status carrying any device state type pass through.
     */
    fun getDeviceConnectionStatusData(): StateFlow<DeviceConnectionStatus<*>>
    fun getNotificationEvent(): SharedFlow<AccessoryNotification>
}

package com.dorvedor.bluetooth.arch.connection

import kotlinx.coroutines.flow.SharedFlow as W_2
import kotlinx.coroutines.flow.StateFlow as g0_2

import com.dorvedor.bluetooth.arch.request.AccessoryNotification

/**
 * Interface for checking the status of the Bluetooth connection.
 */
interface BluetoothConnectionObservableInterface {
    /**
     * The wildcard lets a status carrying any device state type pass through.
     */
    fun getDeviceConnectionStatusData(): g0_2<DeviceConnectionStatus<*>>
    fun getNotificationEvent(): W_2<AccessoryNotification>
}

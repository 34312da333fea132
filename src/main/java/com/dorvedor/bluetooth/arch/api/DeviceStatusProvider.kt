/*
 * Declares the single call through which request handlers push a new app state, and optionally a
 * device state, onto a device's connection status.
 */
package com.dorvedor.bluetooth.arch.api

import com.dorvedor.bluetooth.arch.connection.AppState
import com.dorvedor.serializable.JsonSerializable

/** Lets the handlers move the device's connection status; a null status keeps the device state. */
interface DeviceStatusProvider<T : JsonSerializable> {
    fun updateDeviceConnection(state: AppState, status: T? = null)
}

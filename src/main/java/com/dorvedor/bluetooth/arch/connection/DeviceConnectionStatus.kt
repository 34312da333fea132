/*
 * Subclasses define the readiness and authentication checks, copy, and how the device state
 * becomes unknown. update shifts both current values into the previous ones, and toJson serializes
 * the whole object through Gson.
 */
package com.dorvedor.bluetooth.arch.connection

import com.dorvedor.serializable.GsonUtil
import com.dorvedor.serializable.JsonSerializable

/**
 * The app-level state of a device (AppState) with the device's own state of type T, each with the
 * value it had before the last update.
 */
abstract class DeviceConnectionStatus<T : JsonSerializable>(
    var appState: AppState,
    var deviceState: T,
    var previousAppState: AppState,
    var previousDeviceState: T
) : JsonSerializable {
    abstract fun isReady(): Boolean
    abstract fun isConnected(): Boolean
    abstract fun copy(): DeviceConnectionStatus<T>
    abstract fun hasBeenAuthenticated(): Boolean
    abstract fun isAuthenticatedAndReady(): Boolean
    abstract fun updateToUnknownDeviceState()

    /**
     * The current states become the previous ones; a null status keeps the device state.
     */
    fun update(state: AppState, status: T?) {
        // Example: if appState is NOT_AUTHENTICATED and update(DISCONNECTED, null) is called,
        // previousAppState becomes NOT_AUTHENTICATED. previousDeviceState is still copied, so both
        // device fields then hold the same value.
        previousAppState = appState
        previousDeviceState = deviceState
        appState = state
        if (status != null) {
            deviceState = status
        }
    }

    override fun toJson(): String = GsonUtil.gson.toJson(this)
}

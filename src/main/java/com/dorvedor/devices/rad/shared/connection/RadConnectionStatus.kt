/*
 * Applies the RAD readiness rules to the shared DeviceConnectionStatus fields. The constructor
 * passes its states to the base class in the order app, device, previous app, previous device.
 */
package com.dorvedor.devices.rad.shared.connection

import com.dorvedor.bluetooth.arch.connection.AppState
import com.dorvedor.bluetooth.arch.connection.DeviceConnectionStatus

/** A RAD device's status: ready once connected with a known FgState. */
class RadConnectionStatus(
    deviceState: FgState,
    previousDeviceState: FgState,
    appState: AppState = AppState.DISCONNECTED,
    previousAppState: AppState = AppState.DISCONNECTED
) : DeviceConnectionStatus<FgState>(appState, deviceState, previousAppState, previousDeviceState) {
    override fun isConnected(): Boolean = appState.isConnected()

    /**
     * Example: a connected status with deviceState UNKNOWN is not ready; once THERAPY is set, it
     * is.
     */
    override fun isReady(): Boolean = isConnected() && deviceState != FgState.UNKNOWN

    override fun hasBeenAuthenticated(): Boolean = appState.isNormal()

    override fun isAuthenticatedAndReady(): Boolean = hasBeenAuthenticated() && isReady()

    /**
     * The copy is a separate object, so a later updateToUnknownDeviceState on one leaves the other
     * untouched.
     */
    override fun copy(): DeviceConnectionStatus<FgState> =
        RadConnectionStatus(deviceState, previousDeviceState, appState, previousAppState)

    override fun updateToUnknownDeviceState() {
        // previousDeviceState is kept; only deviceState drops, which makes isReady false.
        deviceState = FgState.UNKNOWN
    }
}

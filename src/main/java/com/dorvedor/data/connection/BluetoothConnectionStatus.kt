/*
 * Names the three states a device link can be in.
 */
package com.dorvedor.data.connection

/** The link to the device: SOCKET_CONNECTED once data can flow both ways. */
enum class BluetoothConnectionStatus {
    DISCONNECTED,
    CONNECTING,
    SOCKET_CONNECTED
}

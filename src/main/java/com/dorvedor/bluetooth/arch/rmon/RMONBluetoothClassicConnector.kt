/*
 * Groups a private fixed UUID constant with FallbackException, a checked exception that declares
 * its own serialVersionUID.
 */
package com.dorvedor.bluetooth.arch.rmon

import java.util.UUID

object RMONBluetoothClassicConnector {
    private val BLUETOOTH_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB")

    class FallbackException : Exception() {
        companion object {
            private val serialVersionUID = 2699694101029378073L
        }
    }
}

/*
 * Registers and unregisters accessories and toggles reconnection per device id, all as suspending
 * calls.
 */
package com.dorvedor.bluetooth.arch.api

interface ReconnectionController {
    suspend fun add(accessory: Accessory)
    suspend fun enableReconnection(deviceId: String, enable: Boolean)
    suspend fun remove(accessory: Accessory)
}

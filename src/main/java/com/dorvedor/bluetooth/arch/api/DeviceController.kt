package com.dorvedor.bluetooth.arch.api

import unnamed.DeviceEvent

interface DeviceController {
    /**
     * Decides per device id whether reconnection is allowed.
     */
    fun canReconnect(deviceId: String): Boolean
    fun reportEvent(event: DeviceEvent, params: Map<String, String>)
}

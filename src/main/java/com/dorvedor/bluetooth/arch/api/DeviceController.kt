/*
 * Answers whether a device id may reconnect and records analytics events with string parameters.
 */
package com.dorvedor.bluetooth.arch.api

import com.dorvedor.mon.common.AnalyticsValue

interface DeviceController {
    fun canReconnect(deviceId: String): Boolean
    fun reportEvent(event: AnalyticsValue, params: Map<String, String>)
}

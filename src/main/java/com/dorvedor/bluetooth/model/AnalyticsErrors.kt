/*
 * Analytics error codes for the Bluetooth library; each constant prints as its numeric code string
 * rather than its name, so BLUETOOTH_LIBRARY_ERROR_12 prints 65601012.
 */
package com.dorvedor.bluetooth.model

import com.dorvedor.mon.common.AnalyticsValue

enum class AnalyticsErrors(private val errorNumber: String) : AnalyticsValue {
    BLUETOOTH_LIBRARY_ERROR_12("65601012"),
    BLUETOOTH_LIBRARY_ERROR_13("65601013"),
    BLUETOOTH_LIBRARY_ERROR_14("65601014"),
    BLUETOOTH_LIBRARY_ERROR_15("65601015"),
    BLUETOOTH_LIBRARY_ERROR_16("65601016"),
    BLUETOOTH_LIBRARY_ERROR_17("65601017"),
    BLUETOOTH_LIBRARY_ERROR_18("65601018");

    override fun toString(): String = errorNumber
}

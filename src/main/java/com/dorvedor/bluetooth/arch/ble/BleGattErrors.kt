/*
 * Names integer GATT status codes and falls back to UNKNOWN (-1); the value field is serialized
 * under the name value.
 */
package com.dorvedor.bluetooth.arch.ble

import com.google.gson.annotations.SerializedName as rgf

enum class BleGattErrors(@rgf("value") val value: Int) {
    UNKNOWN(-1),
    GATT_SUCCESS(0x0000),
    GATT_READ_NOT_PERMITTED(0x0002),
    GATT_WRITE_NOT_PERMITTED(0x0003),
    GATT_INSUFFICIENT_AUTHENTICATION(0x0005),
    GATT_REQUEST_NOT_SUPPORTED(0x0006),
    GATT_INSUFFICIENT_ENCRYPTION(0x000F),
    GATT_INVALID_OFFSET(0x0007),
    GATT_INVALID_ATTRIBUTE_LENGTH(0x000D),
    GATT_CONNECTION_CONGESTED(0x008f),
    GATT_FAILURE(0x0101);

    companion object {
        /**
         * Linear scan of all constants: null or an unlisted value, e.g. 0x0004, gives UNKNOWN, and
         * -1 also gives UNKNOWN by matching it directly.
         */
        fun fromValue(value: Int?): BleGattErrors {
            values().forEach { error ->
                if (value != null && error.value == value) return error
            }
            return UNKNOWN
        }
    }
}

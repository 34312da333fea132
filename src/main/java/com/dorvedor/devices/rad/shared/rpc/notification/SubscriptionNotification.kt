/*
 * Holds the params of a Notify notification: a data type, and its data kept as a raw JsonElement
 * whose form depends on the type.
 */
package com.dorvedor.devices.rad.shared.rpc.notification

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/** The params of a notification of a subscribed data type, e.g. STATE with the FgState. */
class SubscriptionNotification(
    @SerializedName("dataType") val dataType: DataType? = null,
    @SerializedName("data") val data: JsonElement? = null
) {
    enum class DataType {
        TEST_DRIVE_STATE,
        /**
         * SubscriptionHandler reads STATE data as a string and matches it to an FgState name.
         */
        STATE,
        RECOVERABLE_ERROR,
        SYSTEM_ERROR
    }

    companion object {
        const val METHOD = "Notify"
    }
}

/*
 * Lists the kinds of app-side notification, each written to JSON as a quoted name.
 */
package com.dorvedor.devices.rad.shared.ipc

import com.dorvedor.serializable.JsonSerializable

/** What the handlers tell the app of, beside the device's own notifications. */
enum class IpcNotification : JsonSerializable {
    POST_AUTHENTICATION_COMPLETE,
    SPOOL_NOTIFICATION;

    /**
     * For example, SPOOL_NOTIFICATION becomes "SPOOL_NOTIFICATION", and the names need no
     * escaping.
     */
    override fun toJson(): String = "\"$name\""
}

/*
 * An interface so the notification check can be swapped out. The default asks the system through
 * the compat notification manager.
 */
package com.dorvedor.mon.data.controller

import android.content.Context
import androidx.core.app.NotificationManagerCompat

/** Whether the system lets the app post notifications. */
fun interface NotificationSettings {
    fun areNotificationsEnabled(context: Context): Boolean
}

/** The system's notification setting of the app. */
class SystemNotificationSettings : NotificationSettings {
    override fun areNotificationsEnabled(context: Context): Boolean = NotificationManagerCompat.from(context).areNotificationsEnabled()
}

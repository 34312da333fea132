/*
 * Gives each of three notification categories a file name, used as a file under the app's files
 * directory.
 */
package com.dorvedor.mon.data.push.notifications

enum class PushNotificationCategory(val fileName: String) {
    COACHING("com.dorvedor.mon.latest_coaching_push_notification"),
    DASHBOARD("com.dorvedor.mon.latest_dashboard_push_notification"),
    EQUIPMENT("com.dorvedor.mon.latest_equipment_push_notification")
}

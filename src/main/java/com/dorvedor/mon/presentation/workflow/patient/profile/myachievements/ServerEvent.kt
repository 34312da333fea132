/*
 * Stages of clearing a notification, published to drive the loading dialog.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.myachievements

enum class ServerEvent {
    PENDING_NOTIFICATION_RESPONSE,
    NOTIFICATION_CLEARED,
}

/*
 * Lets an object be handed a mutable shared flow into which it can emit AccessoryNotification
 * values.
 */
package com.dorvedor.bluetooth.arch.api

import com.dorvedor.bluetooth.arch.request.AccessoryNotification
import kotlinx.coroutines.flow.MutableSharedFlow as f5b

interface AccessoryNotificationChannel {
    fun withNotificationChannel(notificationChannel: f5b<AccessoryNotification>)
}

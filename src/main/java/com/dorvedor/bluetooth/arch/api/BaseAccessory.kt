/*
 * Declares the two flows an accessory exposes: status snapshots and notifications, each wrapped
 * with its device so that one collector can take devices of any state type.
 */
package com.dorvedor.bluetooth.arch.api

import com.dorvedor.bluetooth.arch.connection.DorvedorDeviceNotification
import com.dorvedor.bluetooth.arch.connection.DorvedorDeviceStatus
import kotlinx.coroutines.flow.Flow

/** What an accessory reports to its manager: its status changes and its notifications. */
interface BaseAccessory {
    val deviceStatus: Flow<DorvedorDeviceStatus<*>>
    val deviceNotifications: Flow<DorvedorDeviceNotification<*>>
}

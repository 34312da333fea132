/*
 * Answers on each call from the shared equipment repository's missing set, caching nothing, so the
 * wall drops as soon as FG leaves that set.
 */
package com.dorvedor.mon.presentation.ui.pacific.connection.device

import com.dorvedor.mon.data.repository.shared.MissingEquipment
import com.dorvedor.mon.presentation.ui.base.AppComponent

/** The device wall: on while the patient's account has no machine, which must be added first. */
class DeviceWallState(private val appComponent: AppComponent) {
    fun isEnabled(): Boolean = MissingEquipment.FG in appComponent.getEquipmentSharedRepository().missingEquipment
}

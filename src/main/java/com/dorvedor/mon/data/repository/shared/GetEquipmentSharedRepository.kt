package com.dorvedor.mon.data.repository.shared

import com.dorvedor.mon.presentation.ui.base.AppComponent
import com.dorvedor.mon.presentation.ui.base.BaseRepository

/** The patient's equipment: what the account is known to miss (no machine, no mask). */
class GetEquipmentSharedRepository(appComponent: AppComponent) : BaseRepository(appComponent) {
    val missingEquipment: MutableSet<MissingEquipment> = mutableSetOf()

    fun markMissing(type: MissingEquipment) {
        missingEquipment += type
    }
}

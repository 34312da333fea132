/*
 * File-private singleton callable that takes nullable MyEquipmentData and returns Unit without
 * doing any work.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.mask.compose

import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.MyEquipmentData

private object MaskUpdateCompletedHandler : (MyEquipmentData?) -> Unit {
    override fun invoke(equipmentData: MyEquipmentData?) {
    }
}

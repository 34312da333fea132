/*
 * Declares the closed set of effects the mask screen can emit, so an exhaustive when must handle
 * all seven; four are data-free singletons and three carry payloads.
 */
package com.dorvedor.mon.presentation.workflow.patient.equipment.management.mask

import unnamed.EquipmentComponents
import unnamed.PatientErrorData

sealed interface MaskEffect {


    data object ShowEquipmentSplash : MaskEffect
    data object ShowReplaceEquipmentInstructions : MaskEffect
    data object ShowReorderEquipmentInfo : MaskEffect
    data object ShowResetCountdown : MaskEffect

    data class ShowComponentDetail(val componentInfo: EquipmentComponents.ComponentInfo) : MaskEffect
    data class ShowPatientErrorDialog(val data: PatientErrorData) : MaskEffect
    /**
     * Holds a Class token of any type, not an instance.
     */
    data class LaunchActivity(val className : Class<*>): MaskEffect
}

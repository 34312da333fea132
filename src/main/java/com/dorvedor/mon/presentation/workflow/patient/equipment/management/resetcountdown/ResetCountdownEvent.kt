/*
 * User actions the screen sends to the view model. Mask parts and machine parts each have three
 * events: a plain one, a Replaced one and a ReplacedDate one that carries a LocalDate. Each event
 * is keyed by the component type of its own kind. The entire mask has a plain event and a dated
 * event of its own.
 */
package com.dorvedor.mon.presentation.workflow.patient.equipment.management.resetcountdown

import com.dorvedor.mon.presentation.workflow.patient.equipment.Equipment.Machine.MachinePart.MachineComponentType
import com.dorvedor.mon.presentation.workflow.patient.equipment.Equipment.Mask.MaskPart.ComponentType
import java.time.LocalDate

sealed interface ResetCountdownEvent {
    data class MaskComponentReplacedDate(
        val componentType: ComponentType,
        val date: LocalDate,
    ) : ResetCountdownEvent

    data class MaskComponentReplaced(val componentType: ComponentType) : ResetCountdownEvent
    data class MaskComponent(val componentType: ComponentType) : ResetCountdownEvent

    data class MachineComponentReplaced(val componentType: MachineComponentType) : ResetCountdownEvent
    /**
     * The field order matches the mask variant: the component type comes first, then the date.
     */
    data class MachineComponentReplacedDate(val componentType: MachineComponentType, val date: LocalDate) :
        ResetCountdownEvent

    data class MachineComponent(val componentType: MachineComponentType) : ResetCountdownEvent

    /**
     * Carries only a date, with no component type, because it targets the entire mask.
     */
    data class SelectEntireMaskDate(val date: LocalDate) : ResetCountdownEvent

    /**
     * The objects below carry no data, so each one is compared as a single shared instance.
     */
    data object SelectEntireMask : ResetCountdownEvent
    data object CancelConfirm : ResetCountdownEvent
    data object Cancel : ResetCountdownEvent
    data object Save : ResetCountdownEvent
    data object DateCancel : ResetCountdownEvent
    data object SaveConfirm : ResetCountdownEvent
}

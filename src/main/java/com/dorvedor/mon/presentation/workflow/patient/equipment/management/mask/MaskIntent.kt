/*
 * Declares the closed set of mask-screen intents, so an exhaustive when must handle each one.
 * Data-free intents are singleton objects; the rest carry a ComponentType, a LocalDate, or both.
 */
package com.dorvedor.mon.presentation.workflow.patient.equipment.management.mask

import com.dorvedor.mon.presentation.workflow.patient.equipment.model.component.data.ComponentType
import java.time.LocalDate

sealed interface MaskIntent {

    data object AcknowledgeIntroMessage: MaskIntent
    data object StatusInfo: MaskIntent
    data object ReplaceViewInstructions: MaskIntent
    data object ReorderReset: MaskIntent
    data object ReorderLearnMore: MaskIntent
    data object LastOrder: MaskIntent
    data object Schedule: MaskIntent
    data object ReplaceReset: MaskIntent
    data object ResetCountdown: MaskIntent

    data object DateCancel: MaskIntent

    data class Component(val componentType: ComponentType) : MaskIntent
    data class ComponentLastReplaced(val componentType: ComponentType) : MaskIntent
    data class LastOrderDate(val date: LocalDate) : MaskIntent


    /**
     * LocalDate holds no time or zone, so only the calendar day is carried.
     */
    data class ComponentLastReplacedDate(val componentType: ComponentType, val date: LocalDate) : MaskIntent
    data class ReorderResetDate(val date: LocalDate) : MaskIntent
    /**
     * Stands in for ComponentLastReplacedDate when no date applies, as NeverOrdered does for
     * LastOrderDate.
     */
    data class ComponentNeverReplaced(val componentType: ComponentType) : MaskIntent
    data object NeverOrdered : MaskIntent
}

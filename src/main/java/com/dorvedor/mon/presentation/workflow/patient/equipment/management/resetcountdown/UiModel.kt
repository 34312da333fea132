/*
 * Immutable state for the reset-countdown screen: loading and save-enabled flags, lists of mask
 * and machine component rows, and which date picker, if any, is open.
 */
package com.dorvedor.mon.presentation.workflow.patient.equipment.management.resetcountdown

import com.dorvedor.mon.presentation.workflow.patient.equipment.Equipment.Machine.MachinePart.MachineComponentType
import com.dorvedor.mon.presentation.workflow.patient.equipment.Equipment.Mask.MaskPart.ComponentType
import java.time.LocalDate
import unnamed.b58

data class UiModel(
    val isLoading: Boolean,
    val isSaveEnabled: Boolean,
    val maskComponents: b58<ComponentItem.MaskComponent>,
    val machineComponents: b58<ComponentItem.MachineComponent>,
    val datePickerState: DatePickerState
) {
    /**
     * Either Hidden or an open picker that names its target and the date it opens on.
     */
    sealed interface DatePickerState {
        data object Hidden : DatePickerState
        data class MaskComponentReplacedDate(
            val componentType: ComponentType,
            val initialDate: LocalDate
        ) : DatePickerState

        /**
         * Here initialDate comes before componentType, the reverse of the mask variant, so
         * positional arguments differ between the two.
         */
        data class MachineComponentReplacedDate(
            val initialDate: LocalDate,
            val componentType: MachineComponentType
        ) : DatePickerState

        /**
         * Has no component type because it covers the whole mask at once.
         */
        data class SelectEntireMaskDate(val initialDate: LocalDate) : DatePickerState
    }

    /**
     * Mask and machine rows have the same fields except for the type of componentType. In both,
     * remainingDays is nullable while replacedDate is not, so a row can have a replaced date but
     * no remaining-day count.
     */
    sealed class ComponentItem {
        data class MaskComponent(
            val componentType: ComponentType,
            val isSelected: Boolean,
            val imageUrl: String,
            val placeholderImageRes: Int,
            val name: String,
            val remainingDays: Int?,
            val replacedDate: LocalDate
        ) : ComponentItem()

        data class MachineComponent(
            val componentType: MachineComponentType,
            val isSelected: Boolean,
            val imageUrl: String,
            val placeholderImageRes: Int,
            val name: String,
            val remainingDays: Int?,
            val replacedDate: LocalDate
        ) : ComponentItem()
    }
}

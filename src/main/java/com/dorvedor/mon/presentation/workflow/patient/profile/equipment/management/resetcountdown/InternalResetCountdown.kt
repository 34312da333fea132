/*
 * Holds the reset countdown screen's contract as nested types. The ViewModel exposes a UiModel,
 * the screen sends Actions back, and one-off Events tell the screen to finish or show a dialog.
 * The date picker has its own state. Its variants mirror the Date actions, so a picked date comes
 * back as the action that matches the open picker.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.resetcountdown

import com.dorvedor.mon.presentation.ui.base.ErrorMessage
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.MyEquipmentData.FgDevice.FgDeviceComponent
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.MyEquipmentData.Mask.MaskComponent
import java.time.LocalDate

/** The reset countdown's screen state, what the patient does on it and what the screen is told to do. */
object InternalResetCountdown {
    /**
     * isSaveEnabled defaults to false, so a model built without it shows Save disabled. isLoading
     * and both component lists must always be given.
     */
    data class UiModel(
        val isLoading: Boolean,
        val isSaveEnabled: Boolean = false,
        val maskComponents: List<EquipmentComponent.MaskComponent>,
        val machineComponents: List<EquipmentComponent.MachineComponent>,
        val datePickerState: DatePickerState,
    ) {
        /**
         * Exactly one picker state holds at a time. Hidden means no picker is shown, and each
         * other variant carries the date the picker opens on, plus, for a single component, the
         * component's type.
         */
        sealed interface DatePickerState {
            data object Hidden : DatePickerState
            data class MaskComponentReplacedDate(val componentType: MaskComponent.ComponentType, val initialDate: LocalDate) : DatePickerState
            data class MachineComponentReplacedDate(val initialDate: LocalDate, val componentType: FgDeviceComponent.ComponentType) : DatePickerState
            data class SelectEntireMaskDate(val initialDate: LocalDate) : DatePickerState
        }

        sealed interface EquipmentComponent {
            /**
             * componentType is fully qualified because inside EquipmentComponent the simple name
             * MaskComponent means this nested class, not the imported one. remainingDays may be
             * null, while replacedDate is always set.
             */
            data class MaskComponent(
                val componentType: com.dorvedor.mon.presentation.workflow.patient.profile.equipment.MyEquipmentData.Mask.MaskComponent.ComponentType,
                val isSelected: Boolean,
                val imageUrl: String,
                val placeholderImageRes: Int,
                val name: String,
                val remainingDays: Int?,
                val replacedDate: LocalDate,
            ) : EquipmentComponent

            /**
             * Same shape as MaskComponent, but for a machine component; the imported
             * FgDeviceComponent name does not clash here.
             */
            data class MachineComponent(
                val componentType: FgDeviceComponent.ComponentType,
                val isSelected: Boolean,
                val imageUrl: String,
                val placeholderImageRes: Int,
                val name: String,
                val remainingDays: Int?,
                val replacedDate: LocalDate,
            ) : EquipmentComponent
        }
    }

    /**
     * Save and Cancel each have a Confirm counterpart. The Mask and Machine actions come in three
     * forms: by type alone, as Replaced, and as ReplacedDate carrying the picked LocalDate. Mask
     * types are fully qualified because Action's own MaskComponent class shadows the import.
     */
    sealed interface Action {
        data object Cancel : Action
        data object CancelConfirm : Action
        data object Save : Action
        data object SaveConfirm : Action
        data object SelectEntireMask : Action
        data class SelectEntireMaskDate(val date: LocalDate) : Action
        data class MaskComponent(val componentType: com.dorvedor.mon.presentation.workflow.patient.profile.equipment.MyEquipmentData.Mask.MaskComponent.ComponentType) : Action
        data class MaskComponentReplaced(val componentType: com.dorvedor.mon.presentation.workflow.patient.profile.equipment.MyEquipmentData.Mask.MaskComponent.ComponentType) : Action
        data class MaskComponentReplacedDate(val componentType: com.dorvedor.mon.presentation.workflow.patient.profile.equipment.MyEquipmentData.Mask.MaskComponent.ComponentType, val date: LocalDate) : Action
        data class MachineComponent(val componentType: FgDeviceComponent.ComponentType) : Action
        data class MachineComponentReplaced(val componentType: FgDeviceComponent.ComponentType) : Action
        data class MachineComponentReplacedDate(val componentType: FgDeviceComponent.ComponentType, val date: LocalDate) : Action
        data object DateCancel : Action
    }

    /**
     * One-off instructions to the screen, as opposed to the UiModel state. ShowPatientErrorDialog
     * carries the ErrorMessage to display.
     */
    sealed interface Event {
        data object Finish : Event
        data object ShowCancelSelection : Event
        data object ShowConfirmReplacement : Event
        data class ShowPatientErrorDialog(val data: ErrorMessage) : Event
    }
}

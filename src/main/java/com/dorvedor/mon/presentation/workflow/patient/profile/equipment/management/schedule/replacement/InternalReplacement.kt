/*
 * Describes the screen that shows and edits how often each mask and machine component should be
 * replaced. UiModel is the state the view draws: loading and enabled flags plus a State that is
 * either Display (read-only rows with optional component info) or Edit (editable rows with bounds,
 * validity and a save flag). Action is what the view sends in, and Event is what is sent back to
 * the view for navigation and dialogs. Both row kinds share one shape per component family, so
 * either State can be rendered by the same row fields.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.schedule.replacement

import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.MyEquipmentData.FgDevice.FgDeviceComponent
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.MyEquipmentData.Mask.MaskComponent
import dialog.ErrorMessage
import kotlinx.collections.immutable.ImmutableList

object InternalReplacement {
    data class UiModel(
        val isLoading: Boolean,
        val isEnabled: Boolean,
        val state: State,
    ) {
        /**
         * Sealed, so a `when` over State must handle both Display and Edit; adding a third mode
         * forces every such `when` to be updated.
         */
        sealed class State {
            /**
             * Code holding only a State sees base-typed lists. Each subclass narrows the element
             * type, which compiles because ImmutableList is covariant, so a Display always holds
             * Display rows and an Edit always holds Edit rows.
             */
            abstract val maskComponents: ImmutableList<MaskComponentState>
            abstract val machineComponents: ImmutableList<MachineComponentState>

            /**
             * Only this mode carries componentInfo; it is nullable, so Display may have none.
             */
            data class Display(
                val componentInfo: ComponentInfoState?,
                override val maskComponents: ImmutableList<MaskComponentState.Display>,
                override val machineComponents: ImmutableList<MachineComponentState.Display>,
            ) : State()

            /**
             * isSaveEnabled is stored here rather than derived, so whoever builds Edit must keep
             * it consistent with the rows' isValid flags.
             */
            data class Edit(
                val isSaveEnabled: Boolean,
                override val maskComponents: ImmutableList<MaskComponentState.Edit>,
                override val machineComponents: ImmutableList<MachineComponentState.Edit>,
            ) : State()
        }

        /**
         * title and description are Int rather than String, so they are passed as ids, not shown
         * text.
         */
        data class ComponentInfoState(
            val title: Int,
            val description: Int,
            val minReplacementDays: Int,
        )

        sealed class MaskComponentState {
            abstract val componentType: MaskComponent.ComponentType
            abstract val imageUrl: String
            abstract val placeholderImageRes: Int
            abstract val name: String
            /**
             * Nullable in both row kinds, so a row may have no replacement interval at all.
             */
            abstract val recurrenceDays: Int?

            data class Display(
                override val componentType: MaskComponent.ComponentType,
                override val imageUrl: String,
                override val placeholderImageRes: Int,
                override val name: String,
                override val recurrenceDays: Int?,
                val isCustom: Boolean,
            ) : MaskComponentState()

            /**
             * Carries the recommended, min and max days next to the current value; isValid is
             * stored rather than computed, so the builder decides whether recurrenceDays is within
             * range.
             */
            data class Edit(
                override val componentType: MaskComponent.ComponentType,
                override val imageUrl: String,
                override val placeholderImageRes: Int,
                override val name: String,
                override val recurrenceDays: Int?,
                val recommendedRecurrenceDays: Int,
                val minRecurrenceDays: Int,
                val maxRecurrenceDays: Int,
                val isValid: Boolean,
            ) : MaskComponentState()
        }

        sealed class MachineComponentState {
            abstract val componentType: FgDeviceComponent.ComponentType
            abstract val imageUrl: String
            abstract val placeholderImageRes: Int
            abstract val name: String
            abstract val recurrenceDays: Int?

            data class Display(
                override val componentType: FgDeviceComponent.ComponentType,
                override val imageUrl: String,
                override val placeholderImageRes: Int,
                override val name: String,
                override val recurrenceDays: Int?,
                val isCustom: Boolean,
            ) : MachineComponentState()

            /**
             * componentType comes after recurrenceDays here but first in the mask Edit, so
             * positional construction differs between the two; use named arguments.
             */
            data class Edit(
                override val imageUrl: String,
                override val placeholderImageRes: Int,
                override val name: String,
                override val recurrenceDays: Int?,
                override val componentType: FgDeviceComponent.ComponentType,
                val recommendedRecurrenceDays: Int,
                val minRecurrenceDays: Int,
                val maxRecurrenceDays: Int,
                val isValid: Boolean,
            ) : MachineComponentState()
        }
    }

    sealed interface Event {

        data object NavigateBack : Event

        data class ShowPatientErrorDialog(val data: ErrorMessage) : Event

        data object ShowCancelEdit : Event
    }

    /**
     * Row actions identify their target by componentType alone, not by index.
     */
    sealed interface Action {
        data class MaskInfo(val componentType: MaskComponent.ComponentType) : Action

        data class MachineInfo(val componentType: FgDeviceComponent.ComponentType) : Action

        data object DismissInfo : Action

        /**
         * recurrenceDays is nullable to match the row field, so an empty value can be sent.
         */
        data class UpdateMaskRecurrenceDays(
            val componentType: MaskComponent.ComponentType,
            val recurrenceDays: Int?,
        ) : Action

        data class UpdateMachineRecurrenceDays(
            val componentType: FgDeviceComponent.ComponentType,
            val recurrenceDays: Int?,
        ) : Action

        /**
         * Reset, EditSave, Back and ConfirmCancel carry no data and act on the whole screen, not
         * on a single row.
         */
        data object Reset : Action

        data object EditSave : Action

        data object Back : Action

        data object ConfirmCancel : Action
    }
}

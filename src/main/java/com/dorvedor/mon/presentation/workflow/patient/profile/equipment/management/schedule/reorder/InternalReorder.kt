/*
 * Defines the data exchanged around a reorder schedule. UiModel carries loading and enabled flags
 * plus exactly one State, either Display or Edit. Action lists the inputs that can be sent in, and
 * Event lists one-off outcomes: going back, showing an error dialog or showing the cancel-edit
 * prompt.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.schedule.reorder

import error.ErrorMessage

object InternalReorder {

    data class UiModel(
        val isLoading: Boolean,
        val isEnabled: Boolean,
        val state: State,
    ) {
        sealed interface State {
            data class Display(
                val recurrenceDays: Int?,
                val isCustom: Boolean,
            ) : State

            data class Edit(
                val isSaveEnabled: Boolean,
                val recurrenceDays: Int?,
                val recommendedRecurrenceDays: Int,
                val minRecurrenceDays: Int,
                val maxRecurrenceDays: Int,
                val isValid: Boolean,
            ) : State
        }
    }

    sealed interface Action {
        data object EditSave : Action
        data object Reset : Action
        data object Back : Action
        /**
         * Null is allowed here, matching the nullable recurrenceDays in both Display and Edit.
         */
        data class UpdateRecurrenceDays(val recurrenceDays: Int?) : Action
        data object ConfirmCancel : Action
    }

    sealed interface Event {
        data object NavigateBack : Event
        data class ShowPatientErrorDialog(val data: ErrorMessage) : Event
        data object ShowCancelEdit : Event
    }
}

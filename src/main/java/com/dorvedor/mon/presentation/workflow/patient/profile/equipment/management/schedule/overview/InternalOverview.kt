/*
 * Defines the overview's immutable UiModel, which holds a loading flag, an optional reorder
 * interval in days and a replacement mode. It also declares two sealed sets of singleton Event and
 * Action values, one for reorder and one for replacement.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.schedule.overview

object InternalOverview {
    data class UiModel(
        val isLoading: Boolean,
        val reorderRecurrenceDays: Int?,
        val replacementRecurrence: ReplacementRecurrence,
    ) {
        enum class ReplacementRecurrence {
            DEFAULT,
            CUSTOM,
        }

        companion object {
            /**
             * Builds the starting state: only the loading flag comes from the caller, with the
             * reorder days null and the replacement mode DEFAULT.
             */
            fun default(isLoading: Boolean): UiModel {
                return UiModel(
                    isLoading = isLoading,
                    reorderRecurrenceDays = null,
                    replacementRecurrence = ReplacementRecurrence.DEFAULT,
                )
            }
        }
    }

    sealed interface Event {
        data object ShowReorder : Event
        data object ShowReplacement : Event
    }

    sealed interface Action {
        data object Reorder : Action
        data object Replacement : Action
    }
}

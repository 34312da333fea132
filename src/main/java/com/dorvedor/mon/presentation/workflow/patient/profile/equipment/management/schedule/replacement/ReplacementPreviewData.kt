/*
 * Fixed sample models for the replacement screen's previews.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.schedule.replacement

import kotlinx.collections.immutable.persistentListOf

/** The replacement screen's previews: its display and its edit state, without components. */
internal object ReplacementPreviewData {
    /**
     * Both models share the same first two flags and hold empty persistent lists. They differ only
     * in the Display versus the Edit state.
     */
    val viewState = InternalReplacement.UiModel(false, true, InternalReplacement.UiModel.State.Display(null, persistentListOf(), persistentListOf()))
    val editState = InternalReplacement.UiModel(false, true, InternalReplacement.UiModel.State.Edit(true, persistentListOf(), persistentListOf()))
}

/*
 * Handles the apply choice in the unsaved-change dialog: it logs the action with the control id,
 * clears the dialog, then either asks for confirmation or applies the changes through
 * MyOptionsViewModel.
 */
package com.dorvedor.mon.presentation.workflow.patient.equipment.devicecontrol

import com.dorvedor.mon.data.model.AnalyticsEvent

class MyOptionsViewModelApplyDialogAction {

    private val action: MyOptionsViewModel.DialogData.Control.Detail.UnsavedChange
    private val model: MyOptionsViewModel

    constructor(action: MyOptionsViewModel.DialogData.Control.Detail.UnsavedChange, model: MyOptionsViewModel) {
        this.action = action
        this.model = model
    }

    suspend operator fun invoke() {
        val controlId: String = action.controlId
        val params = mapOf(AnalyticsEvent.Param.CONTROL.paramName to controlId)
        model.logEvent(AnalyticsEvent.MY_OPTIONS_DETAIL_APPLY_ACTION, params)
        model.setDialogState(null)
        // Whether the loaded options carry node metadata for this control
        val hasNodeMetadata = model.myOptions?.nodeMetadata?.any { it.controlId == controlId } == true
        // Confirmation shows only with the flag on and metadata for this control; a null myOptions
        // counts as no metadata.
        if (model.featureFlags.controlConfirmation.isEnabled() && hasNodeMetadata) {
            model.setDialogState(MyOptionsViewModel.DialogState.ConfirmApply(action, true))
            return
        }
        model.startApply()
        val transactionalNode: Result<*> = model.applyChanges()
        // On failure nothing is emitted, so the detail stays open.
        if (transactionalNode.isSuccess) {
            model.effects.emit(MyOptionsViewModel.Effect.CloseDetail)
        }
    }
}

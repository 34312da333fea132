/*
 * Handles the discard choice in the unsaved-change dialog: logs it with the control id, clears the
 * dialog and asks MyOptionsViewModel to discard the pending changes.
 */
package com.dorvedor.mon.presentation.workflow.patient.equipment.devicecontrol

import com.dorvedor.mon.data.model.AnalyticsEvent

class MyOptionsViewModelDiscardDialogAction {

        private val action: MyOptionsViewModel.DialogData.Control.Detail.UnsavedChange
        private val model: MyOptionsViewModel

        constructor(action: MyOptionsViewModel.DialogData.Control.Detail.UnsavedChange, model: MyOptionsViewModel) {
            this.action = action
            this.model = model
        }

        suspend operator fun invoke() {
            val params = mapOf(AnalyticsEvent.Param.CONTROL.paramName to action.controlId)
            model.logEvent(AnalyticsEvent.MY_OPTIONS_DETAIL_DISCARD_ACTION, params)
            model.setDialogState(null)
            val transactionalNode = model.discardChanges()
            // Restoring the control and closing the detail only happen after a successful discard;
            // on failure both are skipped.
            if (transactionalNode.isFailure) {
                return
            }
            model.restoreControl(action)
            model.effects.emit(MyOptionsViewModel.Effect.CloseDetail)
        }
    }

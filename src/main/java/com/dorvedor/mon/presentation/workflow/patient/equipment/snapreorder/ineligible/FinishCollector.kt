/*
 * Handles events collected from the view model; Finish, the only event type, makes the activity
 * call finishScreen.
 */
package com.dorvedor.mon.presentation.workflow.patient.equipment.snapreorder.ineligible

import kotlinx.coroutines.flow.FlowCollector

class FinishCollector(private val activity: ReorderIneligibleActivity) : FlowCollector<ReorderIneligibleEvent> {
    override suspend fun emit(value: ReorderIneligibleEvent) {
        when (value) {
            ReorderIneligibleEvent.Finish -> {
                activity.finishScreen()
            }
        }
    }
}

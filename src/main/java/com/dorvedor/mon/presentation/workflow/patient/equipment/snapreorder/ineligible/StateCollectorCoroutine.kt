/*
 * Suspends while collecting finishFlow, handing each event to a FinishCollector for the activity.
 */
package com.dorvedor.mon.presentation.workflow.patient.equipment.snapreorder.ineligible

class StateCollectorCoroutine(private val activity: ReorderIneligibleActivity) {
    suspend fun run() {
        activity.viewModel
            .finishFlow
            .collect(FinishCollector(activity))
    }
}

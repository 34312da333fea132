/*
 * Events sent from the view model; Finish asks the activity to close.
 */
package com.dorvedor.mon.presentation.workflow.patient.equipment.snapreorder.ineligible

sealed interface ReorderIneligibleEvent {
    data object Finish : ReorderIneligibleEvent
}

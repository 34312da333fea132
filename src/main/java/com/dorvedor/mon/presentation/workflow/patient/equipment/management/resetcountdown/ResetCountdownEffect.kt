/*
 * One-off signals the view model sends the screen: a cancel prompt, a replacement confirmation, a
 * patient error dialog with its data, or closing the screen.
 */
package com.dorvedor.mon.presentation.workflow.patient.equipment.management.resetcountdown

import unnamed.PatientErrorDialogData

sealed interface ResetCountdownEffect {
    data object ShowCancelSelection : ResetCountdownEffect
    data object ShowConfirmReplacement : ResetCountdownEffect
    data class ShowPatientErrorDialog(val data: PatientErrorDialogData) : ResetCountdownEffect
    data object Finish : ResetCountdownEffect
}

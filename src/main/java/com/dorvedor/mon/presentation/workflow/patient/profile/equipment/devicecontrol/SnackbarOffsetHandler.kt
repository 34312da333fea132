/*
 * Callback that writes each reported Dp offset into the given mutable state, so composables that
 * read that state recompose with the new value.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp

class SnackbarOffsetHandler(private val snackbarOffsetTargetState: MutableState<Dp>) : Function1<Dp, Unit> {
    override fun invoke(offset: Dp) {
        snackbarOffsetTargetState.value = offset
    }
}

/*
 * Stores each reported Dp offset into a shared Compose MutableState.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp

private class SnackbarOffsetLambda(
    private val snackbarOffsetTarget: MutableState<Dp>
) : (Dp) -> Unit {

    override fun invoke(offset: Dp) {
        // Composables reading this state recompose with the new offset.
        snackbarOffsetTarget.value = offset
    }

}

package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import kotlin.jvm.internal.Lambda

// Stores the reported offset as the new snackbar offset target
internal class SnackbarOffsetLambda24(
    private val snackbarOffsetTarget: MutableState<Dp>,
) : Lambda<Unit>(1),
    Function1<Dp, Unit> {
    override fun invoke(p1: Dp) {
        // Compose readers of this state are recomposed with the new offset.
        snackbarOffsetTarget.value = p1
    }
}

/*
 * Converts the incoming Dp to its float through value and passes it to onValueChange, which
 * ignores it; 30.dp yields 30f.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.ui.myoptions

import androidx.compose.ui.unit.Dp
import kotlin.jvm.internal.Lambda

private object RampTimeValueChange : Lambda<Unit>(1),

        Function1<Dp, Unit> {
    override fun invoke(p1: Dp) {
        onValueChange(p1.value)
    }

    private fun onValueChange(value: Float) {}
}

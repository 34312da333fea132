/*
 * Unwraps the Dp to its float value and passes it to onValueChange, which drops it; 2.5.dp becomes
 * 2.5f.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.ui.myoptions

import androidx.compose.ui.unit.Dp
import kotlin.jvm.internal.Lambda

private object ClimateControlValueChange : Lambda<Unit>(1),

        Function1<Dp, Unit> {
    override fun invoke(p1: Dp) {
        onValueChange(p1.value)
    }

    private fun onValueChange(value: Float) {}
}

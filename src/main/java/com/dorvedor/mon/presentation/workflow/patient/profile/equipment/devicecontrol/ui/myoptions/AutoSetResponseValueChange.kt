/*
 * Forwards a Dp's raw float to onValueChange, which ignores it; for example 12.dp arrives as 12f.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.ui.myoptions

import androidx.compose.ui.unit.Dp
import kotlin.jvm.internal.Lambda

private object AutoSetResponseValueChange : Lambda<Unit>(1),

        Function1<Dp, Unit> {
    override fun invoke(p1: Dp) {
        onValueChange(p1.value)
    }

    private fun onValueChange(value: Float) {}
}

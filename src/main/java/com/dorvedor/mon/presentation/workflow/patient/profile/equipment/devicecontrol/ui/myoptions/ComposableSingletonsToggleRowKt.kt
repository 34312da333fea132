/*
 * Keeps two composable lambdas as static fields that draw ToggleRow with the same label key and an
 * empty change handler, one switched off and one switched on.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.ui.myoptions

import androidx.compose.runtime.Composable

@Suppress("ClassName", "ktlint:standard:function-naming")
internal object ComposableSingletonsToggleRowKt {
    @JvmField
    val lambda1: @Composable () -> Unit = {
        ToggleRow(
            titleRes = "device_control_smartstart_label",
            state = false,
            onStateChange = { },
        )
    }

    @JvmField
    val lambda2: @Composable () -> Unit = {
        ToggleRow(
            titleRes = "device_control_smartstart_label",
            state = true,
            onStateChange = { },
        )
    }
}

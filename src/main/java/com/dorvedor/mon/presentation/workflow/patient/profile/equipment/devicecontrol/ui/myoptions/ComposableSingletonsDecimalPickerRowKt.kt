/*
 * Keeps one composable lambda in a static field. It draws DecimalPickerRow with a label key, two
 * identically built option arguments, zero values and an empty callback.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.ui.myoptions

import Ag.f_2
import Oh.a_2
import androidx.compose.runtime.Composable

@Suppress("ClassName", "ktlint:standard:function-naming")
internal object ComposableSingletonsDecimalPickerRowKt {
    @JvmField
    val lambda1: @Composable () -> Unit = {
        DecimalPickerRow(
            "device_control_start_pressure_label",
            a_2.b(f_2(0, 9, 1)),
            a_2.b(f_2(0, 9, 1)),
            0,
            0,
            { },
        )
    }
}

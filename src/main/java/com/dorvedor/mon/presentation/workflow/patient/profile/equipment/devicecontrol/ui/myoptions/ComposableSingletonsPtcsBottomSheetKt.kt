/*
 * Keeps one composable lambda in a static field, which makes a single call passing null as its
 * second argument.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.ui.myoptions

import U.c_2
import Y.U2_2
import androidx.compose.runtime.Composable

@Suppress("ClassName", "ktlint:standard:function-naming")
internal object ComposableSingletonsPtcsBottomSheetKt {
    @JvmField
    val lambda1: @Composable () -> Unit = {
        U2_2.b(c_2.a(), null)
    }
}

/*
 * A zero-argument callback that calls onNavigateBack on the receiver, which is cast to
 * MyOptionsViewModel on each invocation.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol

import kotlin.jvm.internal.k_2

internal class NavigateBackRef20(receiver: Any?) :
    k_2(0, receiver, MyOptionsViewModel::class.java, "onNavigateBack", "onNavigateBack()V", 0),
    Function0<Unit> {
    override fun invoke() {
        (receiver as MyOptionsViewModel).onNavigateBack()
    }
}

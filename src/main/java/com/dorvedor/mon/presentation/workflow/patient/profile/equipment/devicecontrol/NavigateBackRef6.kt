package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol

import kotlin.jvm.internal.k_2

/**
 * Calls onNavigateBack; a wrong receiver type fails only when invoked.
 */
internal class NavigateBackRef6(receiver: Any?) :
    k_2(0, receiver, MyOptionsViewModel::class.java, "onNavigateBack", "onNavigateBack()V", 0),
    Function0<Unit> {
    override fun invoke() {
        (receiver as MyOptionsViewModel).onNavigateBack()
    }
}

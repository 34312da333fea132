package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol

import kotlin.jvm.internal.k_2

/**
 * Calls onApplyChanges; the receiver is cast on every invoke.
 */
internal class ApplyChangesRef5(receiver: Any?) :
    k_2(0, receiver, MyOptionsViewModel::class.java, "onApplyChanges", "onApplyChanges()V", 0),
    Function0<Unit> {
    override fun invoke() {
        (receiver as MyOptionsViewModel).onApplyChanges()
    }
}

/*
 * A zero-argument callback that calls onDiscardChanges on the receiver; the cast to
 * MyOptionsViewModel is done per call and fails if the receiver is null or of another type.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol

import kotlin.jvm.internal.k_2

internal class DiscardChangesRef19(receiver: Any?) :
    k_2(0, receiver, MyOptionsViewModel::class.java, "onDiscardChanges", "onDiscardChanges()V", 0),
    Function0<Unit> {
    override fun invoke() {
        (receiver as MyOptionsViewModel).onDiscardChanges()
    }
}

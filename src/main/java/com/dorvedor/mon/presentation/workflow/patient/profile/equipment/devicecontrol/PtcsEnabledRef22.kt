/*
 * Forwards a boolean to onPtcsEnabledChanged on the receiver, casting it to MyOptionsViewModel
 * each time the callback is invoked.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol

import kotlin.jvm.internal.k_2

internal class PtcsEnabledRef22(receiver: Any?) :
    k_2(1, receiver, MyOptionsViewModel::class.java, "onPtcsEnabledChanged", "onPtcsEnabledChanged(Z)V", 0),
    Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        (receiver as MyOptionsViewModel).onPtcsEnabledChanged(p1)
    }
}

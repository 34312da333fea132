/*
 * A one-argument callback that hands the selected control to onControlSelected on the receiver.
 * The cast to MyOptionsViewModel happens on every call, so a null receiver or one of another type
 * fails only when the callback is invoked, not when it is constructed.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol

import kotlin.jvm.internal.k_2

internal class ControlSelectedRef17(receiver: Any?) :
    k_2(1, receiver, MyOptionsViewModel::class.java, "onControlSelected", "onControlSelected(Lcom/dorvedor/mon/presentation/workflow/patient/profile/equipment/devicecontrol/MyOptionsViewModel\$UiModel\$Section\$ControlGroup\$Control;)V", 0),
    Function1<MyOptionsViewModel.UiModel.Section.ControlGroup.Control, Unit> {
    override fun invoke(p1: MyOptionsViewModel.UiModel.Section.ControlGroup.Control) {
        (receiver as MyOptionsViewModel).onControlSelected(p1)
    }
}

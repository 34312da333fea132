/*
 * Wraps MyOptionsViewModel.onControlSelected as a one-argument callable reference bound to one
 * view model, so it can be passed as a callback that takes the selected control.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol

import kotlin.jvm.internal.FunctionReference

class ControlSelectedHandler(receiver: MyOptionsViewModel) :
    FunctionReference(1, receiver, MyOptionsViewModel::class.java, "onControlSelected", "onControlSelected(Lcom/dorvedor/mon/presentation/workflow/patient/profile/equipment/devicecontrol/MyOptionsViewModel\$UiModel\$Section\$ControlGroup\$Control;)V", 0),
    Function1<MyOptionsViewModel.UiModel.Section.ControlGroup.Control, Unit> {
    /**
     * The receiver is the view model passed to the constructor, so the cast always succeeds.
     */
    override fun invoke(p0: MyOptionsViewModel.UiModel.Section.ControlGroup.Control) {
        (receiver as MyOptionsViewModel).onControlSelected(p0)
    }
}

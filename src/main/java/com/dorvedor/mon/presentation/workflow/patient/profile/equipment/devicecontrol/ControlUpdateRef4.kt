package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol

import kotlin.jvm.internal.k_2

/**
 * p2 goes through as Any? with no check here, including null; only the control parameter is typed.
 */
internal class ControlUpdateRef4(receiver: Any?) :
    k_2(2, receiver, MyOptionsViewModel::class.java, "onControlUpdate", "onControlUpdate(Lcom/dorvedor/mon/presentation/workflow/patient/profile/equipment/devicecontrol/MyOptionsViewModel\$UiModel\$Section\$ControlGroup\$Control;Ljava/lang/Object;)V", 0),
    Function2<MyOptionsViewModel.UiModel.Section.ControlGroup.Control, Any?, Unit> {
    override fun invoke(
        p1: MyOptionsViewModel.UiModel.Section.ControlGroup.Control,
        p2: Any?,
    ) {
        (receiver as MyOptionsViewModel).onControlUpdate(p1, p2)
    }
}

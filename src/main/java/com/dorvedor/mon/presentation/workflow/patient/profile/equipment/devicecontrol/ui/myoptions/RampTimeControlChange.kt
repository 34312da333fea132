/*
 * Callback for a control and an untyped, nullable new value; Lambda(2) sets arity two as Function2
 * requires, and invoke does nothing with either argument.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.ui.myoptions

import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.MyOptionsViewModel
import kotlin.jvm.internal.Lambda

private object RampTimeControlChange : Lambda<Unit>(2),

        Function2<MyOptionsViewModel.UiModel.Section.ControlGroup.Control, Any?, Unit> {
    override fun invoke(p1: MyOptionsViewModel.UiModel.Section.ControlGroup.Control, p2: Any?) {}
}

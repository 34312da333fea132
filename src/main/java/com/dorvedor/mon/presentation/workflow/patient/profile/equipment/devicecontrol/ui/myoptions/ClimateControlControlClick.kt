/*
 * Click callback taking one control; Lambda(1) gives arity one to match Function1, while invoke
 * drops the control and does nothing.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.ui.myoptions

import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.MyOptionsViewModel
import kotlin.jvm.internal.Lambda

private object ClimateControlControlClick : Lambda<Unit>(1),

        Function1<MyOptionsViewModel.UiModel.Section.ControlGroup.Control, Unit> {
    override fun invoke(p1: MyOptionsViewModel.UiModel.Section.ControlGroup.Control) {}
}

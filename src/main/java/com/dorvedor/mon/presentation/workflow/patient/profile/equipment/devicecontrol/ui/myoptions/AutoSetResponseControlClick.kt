/*
 * Click callback receiving the tapped control; Lambda(1) declares arity one to match Function1,
 * and invoke discards the control without acting on it.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.ui.myoptions

import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.MyOptionsViewModel
import kotlin.jvm.internal.Lambda

private object AutoSetResponseControlClick : Lambda<Unit>(1),

        Function1<MyOptionsViewModel.UiModel.Section.ControlGroup.Control, Unit> {
    override fun invoke(p1: MyOptionsViewModel.UiModel.Section.ControlGroup.Control) {}
}

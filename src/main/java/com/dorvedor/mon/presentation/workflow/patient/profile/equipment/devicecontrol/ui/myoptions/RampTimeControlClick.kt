/*
 * Click callback for one control; the arity one passed to Lambda matches Function1, and invoke
 * ignores the control entirely.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.ui.myoptions

import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.MyOptionsViewModel
import kotlin.jvm.internal.Lambda

private object RampTimeControlClick : Lambda<Unit>(1),

        Function1<MyOptionsViewModel.UiModel.Section.ControlGroup.Control, Unit> {
    override fun invoke(p1: MyOptionsViewModel.UiModel.Section.ControlGroup.Control) {}
}

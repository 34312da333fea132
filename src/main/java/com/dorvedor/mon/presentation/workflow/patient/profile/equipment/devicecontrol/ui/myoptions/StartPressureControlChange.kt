/*
 * Receives a control and a value of any type, null allowed; Lambda(2) records arity two to agree
 * with Function2, and invoke ignores both arguments.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.ui.myoptions

import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.MyOptionsViewModel
import kotlin.jvm.internal.Lambda

private object StartPressureControlChange : Lambda<Unit>(2),

        Function2<MyOptionsViewModel.UiModel.Section.ControlGroup.Control, Any?, Unit> {
    override fun invoke(p1: MyOptionsViewModel.UiModel.Section.ControlGroup.Control, p2: Any?) {}
}

/*
 * Change callback for a control plus a value of any type, possibly null; the arity two given to
 * Lambda matches Function2, and invoke ignores both.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.ui.myoptions

import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.MyOptionsViewModel
import kotlin.jvm.internal.Lambda

private object ClimateControlControlChange : Lambda<Unit>(2),

        Function2<MyOptionsViewModel.UiModel.Section.ControlGroup.Control, Any?, Unit> {
    override fun invoke(p1: MyOptionsViewModel.UiModel.Section.ControlGroup.Control, p2: Any?) {}
}

/*
 * A file-private singleton of the (Control) -> Unit callback type from MyOptionsViewModel, whose
 * invoke ignores the given control and returns Unit.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.ui.myoptions

import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.MyOptionsViewModel

private object PtcsPreviewIgnoreControl : (MyOptionsViewModel.UiModel.Section.ControlGroup.Control) -> Unit {
    override fun invoke(control:  MyOptionsViewModel.UiModel.Section.ControlGroup.Control){}
}

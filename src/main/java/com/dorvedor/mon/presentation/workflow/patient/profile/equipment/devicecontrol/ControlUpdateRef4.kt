/*
 * Forwards a control and an untyped, nullable second argument to onControlUpdate, casting the
 * receiver to MyOptionsViewModel on each call.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol

internal class ControlUpdateRef4(private val receiver: Any?) :
    Function2<MyOptionsViewModel.UiModel.Section.ControlGroup.Control, Any?, Unit> {
    override fun invoke(
        p1: MyOptionsViewModel.UiModel.Section.ControlGroup.Control,
        p2: Any?,
    ) {
        (receiver as MyOptionsViewModel).onControlUpdate(p1, p2)
    }
}

/*
 * Forwards a control and its new value to onControlUpdate; the value is Any? and may be null.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol

private class OnControlUpdateReference(
    private val viewModel: MyOptionsViewModel
) : (MyOptionsViewModel.UiModel.Section.ControlGroup.Control, Any?) -> Unit {

    override fun invoke(
        control: MyOptionsViewModel.UiModel.Section.ControlGroup.Control,
        value: Any?
    ) = viewModel.onControlUpdate(control, value)

}

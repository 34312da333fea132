/*
 * Turns the view model's onControlSelected into a one-argument function object, so a chosen
 * Control can be passed around as a callback.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol

private class OnControlSelectedReference(
    private val viewModel: MyOptionsViewModel
) : (MyOptionsViewModel.UiModel.Section.ControlGroup.Control) -> Unit {

    override fun invoke(
        control: MyOptionsViewModel.UiModel.Section.ControlGroup.Control
    ) = viewModel.onControlSelected(control)

}

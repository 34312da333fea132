/*
 * Forwards a no-argument callback to the view model's onApplyChanges.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol

private class OnApplyChangesReference(
    private val viewModel: MyOptionsViewModel
) : () -> Unit {

    override fun invoke() = viewModel.onApplyChanges()

}

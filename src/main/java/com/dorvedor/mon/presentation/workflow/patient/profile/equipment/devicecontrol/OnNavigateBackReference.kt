/*
 * Forwards a no-argument callback to the view model's onNavigateBack.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol

private class OnNavigateBackReference(
    private val viewModel: MyOptionsViewModel
) : () -> Unit {

    override fun invoke() = viewModel.onNavigateBack()

}

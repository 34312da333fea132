/*
 * Suspend block that logs the MyOptionsOverview screen name on the view model, resolving the Lazy
 * only when it runs.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol

internal class LogScreenEffect(
    private val viewModelDelegate: Lazy<MyOptionsViewModel>
) : suspend () -> Unit {

    override suspend fun invoke() {
        viewModelDelegate.value.logScreenName(
            MyOptionsViewModel.AnalyticScreen.MyOptionsOverview
        )
    }
}

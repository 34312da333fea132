/*
 * Logs the grid overview summary screen name through the view model, creating it via the lazy
 * delegate if needed; as a suspend function it must run in a coroutine.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol

internal suspend fun logGridOverviewSummary9(viewModelDelegate: Lazy<MyOptionsViewModel>) {
    viewModelDelegate
        .value
        .logScreenName(
            MyOptionsViewModel.AnalyticScreen.MyOptionsGridOverviewSummary,
        )
}

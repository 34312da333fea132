/*
 * Logs a control-detail screen view to analytics, tagged with the selected control's id.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol

import com.dorvedor.mon.data.model.AnalyticsEvent

private fun logControlDetail(
    viewModel: Lazy<MyOptionsViewModel>,
    selectedControl: MyOptionsViewModel.UiModel.Section.ControlGroup.Control,
) {
    // Reading value creates the lazy view model if it does not exist yet.
    viewModel.value.logScreenName(
        screen = MyOptionsViewModel.AnalyticScreen.MyOptionsControlDetail,
        params = mapOf(
            AnalyticsEvent.Param.CONTROL to selectedControl.id,
        )
    )
}

/*
 * Wraps the view model's logEvent as an (AnalyticsEvent) -> Unit, resolving the lazy view model on
 * first call.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol

import com.dorvedor.mon.data.model.AnalyticsEvent

private class LogEventLambda(
    private val viewModel: Lazy<MyOptionsViewModel>
) : (AnalyticsEvent) -> Unit {

    override fun invoke(event: AnalyticsEvent) = viewModel.value.logEvent(event)

}

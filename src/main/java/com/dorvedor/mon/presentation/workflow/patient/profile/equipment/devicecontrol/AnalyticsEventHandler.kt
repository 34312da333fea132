/*
 * Forwards each analytics event to the view model's logEvent; the lazy view model is resolved on
 * the first event.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol

import com.dorvedor.mon.data.model.AnalyticsEvent

internal class AnalyticsEventHandler(
    private val viewModel: Lazy<TherapyControlViewModel>
) : (AnalyticsEvent) -> Unit {
    override fun invoke(event: AnalyticsEvent) {
        viewModel.value.logEvent(event)
    }

}

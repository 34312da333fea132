/*
 * Forwards each analytics event to logEvent on the options view model, which the Lazy resolves on
 * the first call.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol

import com.dorvedor.mon.data.model.AnalyticsEvent

class AnalyticsHandler(private val viewModelDelegate: Lazy<MyOptionsViewModel>) : Function1<AnalyticsEvent, Unit> {
    override fun invoke(analyticsEvent: AnalyticsEvent) {
        viewModelDelegate.value.logEvent(analyticsEvent)
    }
}

/*
 * Forwards each analytics event it receives to the view model's logEvent, resolving the view model
 * from its lazy delegate at call time rather than at construction.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol

import com.dorvedor.mon.data.model.AnalyticsEvent
import kotlin.jvm.internal.Lambda

internal class AnalyticsEventLambda7(
    private val viewModelDelegate: Lazy<MyOptionsViewModel>,
) : Lambda<Unit>(1),
    Function1<AnalyticsEvent, Unit> {
    override fun invoke(analyticsEvent: AnalyticsEvent) {
        viewModelDelegate.value
            .logEvent(analyticsEvent)
    }
}

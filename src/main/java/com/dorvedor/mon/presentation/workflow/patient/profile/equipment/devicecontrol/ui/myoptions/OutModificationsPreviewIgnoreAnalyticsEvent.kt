/*
 * A file-private singleton callback that takes an AnalyticsEvent and does nothing with it.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.ui.myoptions

import com.dorvedor.mon.data.model.AnalyticsEvent

private object OutModificationsPreviewIgnoreAnalyticsEvent : (AnalyticsEvent) -> Unit {
    override fun invoke(it: AnalyticsEvent) {}
}

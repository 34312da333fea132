/*
 * One-argument callback that accepts an AnalyticsEvent and ignores it, so each invoke has no
 * effect.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.ui.myoptions

import com.dorvedor.mon.data.model.AnalyticsEvent
import kotlin.jvm.internal.Lambda

private object AutoSetResponseAnalyticsEvent : Lambda<Unit>(1),

        Function1<AnalyticsEvent, Unit> {
    override fun invoke(p1: AnalyticsEvent) {}
}

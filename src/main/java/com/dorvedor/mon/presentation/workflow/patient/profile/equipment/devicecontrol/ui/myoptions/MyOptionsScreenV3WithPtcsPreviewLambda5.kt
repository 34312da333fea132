/*
 * Singleton one-argument callback that accepts an AnalyticsEvent and discards it without recording
 * or forwarding anything.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.ui.myoptions

import com.dorvedor.mon.data.model.AnalyticsEvent
import kotlin.jvm.internal.Lambda

internal object MyOptionsScreenV3WithPtcsPreviewLambda5 : Lambda<Unit>(1), (AnalyticsEvent) -> Unit {
    override fun invoke(it: AnalyticsEvent) {
    }
}

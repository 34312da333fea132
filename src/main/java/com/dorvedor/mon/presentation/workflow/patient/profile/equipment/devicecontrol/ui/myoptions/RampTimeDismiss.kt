/*
 * Zero-argument dismiss callback; invoke performs no action when called.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.ui.myoptions

import kotlin.jvm.internal.Lambda

private object RampTimeDismiss : Lambda<Unit>(0),

        Function0<Unit> {
    override fun invoke() {}
}

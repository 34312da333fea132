/*
 * Zero-argument reset callback; its invoke body is empty and returns Unit.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.ui.myoptions

import kotlin.jvm.internal.Lambda

private object RampTimeReset : Lambda<Unit>(0),

        Function0<Unit> {
    override fun invoke() {}
}

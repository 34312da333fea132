/*
 * Zero-argument callback; calling invoke performs no action and returns Unit.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.ui.myoptions

import kotlin.jvm.internal.Lambda

private object AutoSetResponseReset : Lambda<Unit>(0),

        Function0<Unit> {
    override fun invoke() {}
}

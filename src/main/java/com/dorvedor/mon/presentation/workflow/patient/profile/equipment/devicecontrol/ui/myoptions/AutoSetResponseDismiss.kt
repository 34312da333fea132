/*
 * Zero-argument callback whose invoke does nothing when called, returning Unit.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.ui.myoptions

import kotlin.jvm.internal.Lambda

private object AutoSetResponseDismiss : Lambda<Unit>(0),

        Function0<Unit> {
    override fun invoke() {}
}

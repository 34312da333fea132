/*
 * Dismiss callback taking no arguments; invoke does nothing and returns Unit.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.ui.myoptions

import kotlin.jvm.internal.Lambda

private object StartPressureDismiss : Lambda<Unit>(0),

        Function0<Unit> {
    override fun invoke() {}
}

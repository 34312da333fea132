/*
 * Reset callback with no arguments; invoke has an empty body and returns Unit.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.ui.myoptions

import kotlin.jvm.internal.Lambda

private object ClimateControlReset : Lambda<Unit>(0),

        Function0<Unit> {
    override fun invoke() {}
}

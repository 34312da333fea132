package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.ui.myoptions

import kotlin.jvm.internal.Lambda

// Click handler that does nothing.
internal object NoOpClickAction : Lambda<Unit>(0), Function0<Unit> {

    /**
     * Passed where a click handler is required but no action should run, as on the disabled row.
     */
    override fun invoke() {}
}

/*
 * Provides a shared no-argument callback that does nothing when invoked.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.ui.myoptions

import kotlin.jvm.internal.Lambda

internal object MyOptionsScreenV3WithPtcsPreviewLambda3 : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
    }
}

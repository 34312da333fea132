/*
 * Another shared no-argument callback object whose invoke does nothing at all.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.ui.myoptions

import kotlin.jvm.internal.Lambda

internal object MyOptionsScreenV3WithPtcsPreviewLambda4 : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
    }
}

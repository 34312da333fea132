/*
 * Singleton one-argument callback that takes an f_2 value and does nothing with it.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.ui.myoptions

import kotlin.jvm.internal.Lambda
import m1.f_2

internal object MyOptionsScreenV3WithPtcsPreviewLambda8 : Lambda<Unit>(1), (f_2) -> Unit {
    override fun invoke(value: f_2) {
    }
}

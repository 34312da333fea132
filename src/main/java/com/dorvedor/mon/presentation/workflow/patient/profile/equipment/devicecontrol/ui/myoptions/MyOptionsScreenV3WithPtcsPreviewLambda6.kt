/*
 * Singleton callback that takes a Boolean and ignores it, so any reported change is dropped.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.ui.myoptions

import kotlin.jvm.internal.Lambda

internal object MyOptionsScreenV3WithPtcsPreviewLambda6 : Lambda<Unit>(1), (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
    }
}

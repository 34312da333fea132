/*
 * Semantics block that receives a SemanticsPropertyReceiver and hands it unchanged to B_2.a, so
 * the properties applied come only from that call.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.ui.myoptions

import V0.B_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import kotlin.jvm.internal.Lambda

private object MyOptionsControlDetailScreenSemantics : Lambda<Unit>(1),

        Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(p1: SemanticsPropertyReceiver) {
        B_2.a(p1)
    }
}

/*
 * Wraps B_2.a as a one-argument function over a semantics receiver, usable wherever a semantics
 * block is expected.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.ui.myoptions

import V0.B_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import kotlin.jvm.internal.Lambda

internal object SemanticsBlock: Lambda<Unit>(1), Function1<SemanticsPropertyReceiver, Unit> {

    override fun invoke(scope: SemanticsPropertyReceiver) {
        B_2.a(scope)
    }
}

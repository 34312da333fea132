/*
 * Singleton handler for MyOptionsViewModel.PtcsBottomSheetAction values that ignores every action;
 * the 1 passed to Lambda is its arity, matching the single parameter.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.ui.myoptions

import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.MyOptionsViewModel
import kotlin.jvm.internal.Lambda

internal object MyOptionsScreenV3WithPtcsPreviewLambda7 : Lambda<Unit>(1), (MyOptionsViewModel.PtcsBottomSheetAction) -> Unit {
    override fun invoke(it: MyOptionsViewModel.PtcsBottomSheetAction) {
    }
}

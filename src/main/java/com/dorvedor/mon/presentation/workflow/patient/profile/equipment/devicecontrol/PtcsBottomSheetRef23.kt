/*
 * A one-argument callback that passes a bottom sheet action to onPtcsBottomSheetAction on the
 * receiver. Nothing is checked at construction; the receiver is cast to MyOptionsViewModel on
 * every call, so a wrong or null receiver fails only then.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol

import kotlin.jvm.internal.k_2

internal class PtcsBottomSheetRef23(receiver: Any?) :
    k_2(
        1,
        receiver,
        MyOptionsViewModel::class.java,
        "onPtcsBottomSheetAction",
        "onPtcsBottomSheetAction(Lcom/dorvedor/mon/presentation/workflow/patient/profile/equipment/devicecontrol/MyOptionsViewModel\$PtcsBottomSheetAction;)V",
        0,
    ),
    Function1<MyOptionsViewModel.PtcsBottomSheetAction, Unit> {
    override fun invoke(p1: MyOptionsViewModel.PtcsBottomSheetAction) {
        (receiver as MyOptionsViewModel).onPtcsBottomSheetAction(p1)
    }
}

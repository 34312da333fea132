package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.ui.myoptions

import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.MyOptionsViewModel
import kotlinx.coroutines.CoroutineScope
import Y.i5_2

/**
 * Waits for the PTCS bottom sheet state call to finish, then reports
 * [MyOptionsViewModel.PtcsBottomSheetAction.NOT_NOW] to the `ViewModel`.
 */
private suspend fun CoroutineScope.dismissPtcsBottomSheet(
    modalBottomSheetState: i5_2,
    onPtcsBottomSheetAction: (MyOptionsViewModel.PtcsBottomSheetAction) -> Unit
) {
    // This suspends until b() returns, so NOT_NOW is reported only afterwards. If the call throws
    // or is cancelled, no action is sent.
    modalBottomSheetState.b()
    onPtcsBottomSheetAction(MyOptionsViewModel.PtcsBottomSheetAction.NOT_NOW)
}

package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.ui.myoptions

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.MyOptionsViewModel
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.MyOptionsViewModel.PtcsBottomSheetAction

@OptIn(ExperimentalMaterial3Api::class)
internal suspend fun dismissPtcsBottomSheet(
	modalBottomSheetState: SheetState,
	onPtcsBottomSheetAction: (PtcsBottomSheetAction) -> Unit
) {
	// hide suspends until the sheet is hidden, so DISMISSED is reported afterwards. If hide is
	// cancelled, the callback never runs.
	modalBottomSheetState.hide()
	onPtcsBottomSheetAction(PtcsBottomSheetAction.DISMISSED)
}

/**
 * Waits for the PTCS bottom sheet to hide, then reports
 * [MyOptionsViewModel.PtcsBottomSheetAction.NOT_NOW] to the `ViewModel`.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal suspend fun notNowPtcsBottomSheet(
    modalBottomSheetState: SheetState,
    onPtcsBottomSheetAction: (MyOptionsViewModel.PtcsBottomSheetAction) -> Unit
) {
    // This suspends until the sheet is hidden, so NOT_NOW is reported only afterwards. If the call
    // throws or is cancelled, no action is sent.
    modalBottomSheetState.hide()
    onPtcsBottomSheetAction(MyOptionsViewModel.PtcsBottomSheetAction.NOT_NOW)
}

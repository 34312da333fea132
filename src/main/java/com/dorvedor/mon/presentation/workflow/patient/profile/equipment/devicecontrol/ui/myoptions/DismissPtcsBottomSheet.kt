package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.ui.myoptions

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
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

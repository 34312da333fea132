/*
 * A file-private singleton of type (PtcsBottomSheetAction) -> Unit whose invoke drops the action,
 * so calling it has no effect.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.ui.myoptions

import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.MyOptionsViewModel

private object OutModificationsPreviewIgnorePtcsAction : (MyOptionsViewModel.PtcsBottomSheetAction) -> Unit {
    override fun invoke(it: MyOptionsViewModel.PtcsBottomSheetAction) {}
}

/*
 * File-private factory that ignores its CreationExtras and returns a fresh MaskUpdateViewModelV2
 * on each call.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.mask.compose

import androidx.lifecycle.viewmodel.CreationExtras

private object MaskUpdateViewModelV2Initializer : (CreationExtras) -> MaskUpdateViewModelV2 {
    override fun invoke(extras: CreationExtras): MaskUpdateViewModelV2 {
        return MaskUpdateViewModelV2()
    }
}

/*
 * Singleton callable from MaskData to Unit, passed as the mapping function in loadMaskAssets.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.mask.compose

import com.dorvedor.mon.data.objects.MaskData

internal object MaskAssetsPresenter : (MaskData) -> Unit {
    override fun invoke(data: MaskData) {
    }
}

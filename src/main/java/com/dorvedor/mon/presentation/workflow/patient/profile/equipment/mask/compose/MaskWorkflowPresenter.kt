/*
 * File-private singleton callable taking nullable MaskData and returning Unit without doing any
 * work.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.mask.compose

import com.dorvedor.mon.data.objects.MaskData

private object MaskWorkflowPresenter : (MaskData?) -> Unit {
    override fun invoke(maskData: MaskData?) {
    }
}

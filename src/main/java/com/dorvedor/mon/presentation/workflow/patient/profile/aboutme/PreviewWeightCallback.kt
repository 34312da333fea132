package com.dorvedor.mon.presentation.workflow.patient.profile.aboutme

import com.dorvedor.mon.common.measurements.weight.WeightInput

/**
 * Discards the given WeightInput. It fits an onWeightChanged parameter.
 */
private object PreviewWeightCallback : ((WeightInput) -> Unit) {
    override fun invoke(weight: WeightInput) {

    }
}

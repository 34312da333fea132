package com.dorvedor.mon.presentation.workflow.patient.profile.aboutme

import weight.WeightUiModel

/**
 * Discards the given WeightUiModel. It fits an onWeightChanged parameter.
 */
private object PreviewWeightCallback : ((WeightUiModel) -> Unit) {
    override fun invoke(weight: WeightUiModel) {

    }
}

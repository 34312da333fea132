package com.dorvedor.mon.presentation.workflow.patient.profile.aboutme

import com.dorvedor.mon.common.measurements.height.HeightInput

/**
 * Discards the given HeightInput. It fits an onHeightChanged parameter.
 */
private object PreviewHeightCallback : ((HeightInput) -> Unit) {
    override fun invoke(height: HeightInput) {

    }
}

package com.dorvedor.mon.presentation.workflow.patient.profile.aboutme

import height.HeightUiModel

/**
 * Discards the given HeightUiModel. It fits an onHeightChanged parameter.
 */
private object PreviewHeightCallback : ((HeightUiModel) -> Unit) {
    override fun invoke(height: HeightUiModel) {

    }
}

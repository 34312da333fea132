package com.dorvedor.mon.presentation.workflow.patient.profile.aboutme

import weight.WeightInput

/**
 * Named wrapper passing each weight input unchanged to onWeightChanged.
 */
internal class WeightInputChanged(private val onWeightChanged: (WeightInput) -> Unit) : (WeightInput) -> Unit {
    override fun invoke(it: WeightInput) {
        onWeightChanged(it)
    }
}

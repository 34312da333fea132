/*
 * Wraps a weight callback in a named function object that forwards each WeightInput unchanged.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.aboutme

import com.dorvedor.mon.common.measurements.weight.WeightInput

internal class WeightInputChanged(private val onWeightChanged: (WeightInput) -> Unit) : (WeightInput) -> Unit {
    override fun invoke(it: WeightInput) {
        onWeightChanged(it)
    }
}

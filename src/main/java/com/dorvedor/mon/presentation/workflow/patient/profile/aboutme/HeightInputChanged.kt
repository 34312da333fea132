/*
 * Wraps a height callback in a named function object that forwards each HeightInput unchanged.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.aboutme

import com.dorvedor.mon.common.measurements.height.HeightInput

internal class HeightInputChanged(private val onHeightChanged: (HeightInput) -> Unit) : (HeightInput) -> Unit {
    override fun invoke(it: HeightInput) {
        onHeightChanged(it)
    }
}

/*
 * Adapts a FocusManager into a no-argument callback that clears the current focus.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.aboutme

import androidx.compose.ui.focus.FocusManager

internal class ClearFocus(
    private val focusManager: FocusManager,
) : () -> Unit {
    override fun invoke() {
        focusManager.clearFocus()
    }
}

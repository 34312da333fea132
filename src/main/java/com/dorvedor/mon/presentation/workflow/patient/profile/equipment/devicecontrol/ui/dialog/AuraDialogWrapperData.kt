/*
 * Holds everything one dialog needs: a message string resource, a required confirm button and an
 * optional dismiss button. Each button has its own text resource, colour and click action. A null
 * dismiss gives a single-button dialog.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.ui.dialog

import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color

data class AuraDialogWrapperData(
    @StringRes val messageRes: Int,
    val confirmButtonProperties: ConfirmButtonProperties,
    val dismissButtonProperties: DismissButtonProperties? = null
) {
    data class ConfirmButtonProperties(
        @StringRes val textRes: Int,
        val textColor: Color = Color.Unspecified,
        val onClick: () -> Unit
    )

    data class DismissButtonProperties(
        @StringRes val textRes: Int,
        val textColor: Color = Color.Unspecified,
        val onClick: () -> Unit
    )
}

/*
 * Holds one shared composable that renders AboutEquipmentCareScreen with two no-op callbacks.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management

import androidx.compose.runtime.Composable

object AboutEquipmentCareScreenSingletons {
    internal val lambda1: @Composable () -> Unit = {
        AboutEquipmentCareScreen(
            {},
            {}
        )
    }
}

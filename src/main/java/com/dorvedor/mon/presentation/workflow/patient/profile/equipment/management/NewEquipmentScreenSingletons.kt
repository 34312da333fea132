/*
 * Holds two fixed composables that render NewEquipmentScreen with no-op callbacks, one for the
 * mask type and one for the machine type.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management

import androidx.compose.runtime.Composable
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.ui.EquipmentType

object NewEquipmentScreenSingletons {
    internal val lambda1: @Composable () -> Unit = {
        NewEquipmentScreen(
            EquipmentType.MASK,
            {},
            {}
        )
    }

    internal val lambda2: @Composable () -> Unit = {
        NewEquipmentScreen(
            EquipmentType.MACHINE,
            {},
            {}
        )
    }
}

/*
 * Immutable input for one replacement card. A null remainingDays makes the card show fallback text
 * instead of a count, and placeHolderImageRes goes with imageUrl to the image loader.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.resetcountdown

import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.ui.EquipmentComponentType
import java.time.LocalDate

data class EquipmentComponentReplacementState(
    val isEnabled: Boolean,
    val isSelected: Boolean,
    val componentType: EquipmentComponentType,
    val imageUrl: String,
    val placeHolderImageRes: Int,
    val name: String,
    val remainingDays: Int?,
    val replacedDate: LocalDate,
)

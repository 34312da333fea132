/*
 * Holds a chosen brand string id and index, plus immutable int-pair brand options.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.mask.compose

import kotlinx.collections.immutable.ImmutableList

data class MaskWizardStartData(
    val selectedBrandStringId: Int,
    val selectedBrandIndex: Int,
    val brandOptions: ImmutableList<Pair<Int, Int>>
)

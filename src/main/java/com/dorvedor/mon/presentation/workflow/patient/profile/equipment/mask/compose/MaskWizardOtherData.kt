/*
 * Holds two parallel selections, manufacturer and mask model, each as an optional name, an index
 * and immutable string-int option pairs.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.mask.compose

import kotlinx.collections.immutable.ImmutableList

data class MaskWizardOtherData(
    val manufacturerName: String?,
    val manufacturerIndex: Int,
    val manufacturerOptions: ImmutableList<Pair<String, Int>>,
    val maskModelName: String?,
    val maskModelIndex: Int,
    val maskModelOptions: ImmutableList<Pair<String, Int>>
)

package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.mask.compose

/**
 * Immutable data class for the mask wizard completed screen
 */
data class MaskWizardCompletedData(
    val imageUrl: String,
    val imageResId: Int,
    val manufacturerName: String?,
    val maskModelName: String?,
    val showMaskMagneticEducationalMaterials: Boolean
)

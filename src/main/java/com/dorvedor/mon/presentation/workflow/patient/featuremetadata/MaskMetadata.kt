/*
 * Holds one flag saying whether magnetic mask educational materials are shown.
 */
package com.dorvedor.mon.presentation.workflow.patient.featuremetadata

data class MaskMetadata(
    val showMaskMagneticEducationalMaterials: Boolean
)

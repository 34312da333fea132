package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.mask.compose

/**
 * Which picker dialog (brand or model) the Other screen shows, or none.
 */
private enum class OtherScreenDialogState {
    BRAND,
    MODEL,
    /**
     * A single value means the brand and model pickers can never be open together.
     */
    HIDDEN
}

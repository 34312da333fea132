package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.mask.compose

/**
 * This screen has only a model picker. HIDDEN means no picker is shown.
 */
private enum class DorvedorScreenDialogState { MODEL, HIDDEN }

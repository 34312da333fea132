package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.mask.compose

/**
 * This screen has only a brand picker. HIDDEN means no picker is shown.
 */
private enum class StartScreenDialogState { BRAND, HIDDEN }

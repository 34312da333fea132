package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.ui.myoptions

import androidx.compose.ui.unit.Dp

/**
 * No-op Dp callback for preview.
 */
private val StartPressurePreviewFloat: (Dp) -> Unit = {}

package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.ui.myoptions

/**
 * No-op unit callback for preview.
 */
private val StartPressurePreviewUnit: () -> Unit = {}

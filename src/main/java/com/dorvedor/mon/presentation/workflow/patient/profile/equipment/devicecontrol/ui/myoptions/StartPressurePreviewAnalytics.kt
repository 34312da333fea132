package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.ui.myoptions

import com.dorvedor.mon.data.model.AnalyticsEvent

/**
 * No-op analytics handler for preview.
 */
private val StartPressurePreviewAnalytics: (AnalyticsEvent) -> Unit = {}

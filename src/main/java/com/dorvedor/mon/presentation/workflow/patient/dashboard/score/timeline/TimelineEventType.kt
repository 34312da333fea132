/*
 * Splits timeline events into device and apnea kinds, each fixing its icon background and tint
 * colors from the shared ThemeColors2 palette.
 */
package com.dorvedor.mon.presentation.workflow.patient.dashboard.score.timeline

import androidx.compose.ui.graphics.Color
import palette.ThemeColors2

enum class TimelineEventType(val iconBackgroundColor: Color, val iconTint: Color) {
    DEVICE_EVENT(
        iconBackgroundColor = ThemeColors2.deviceEventBackground,
        iconTint = ThemeColors2.deviceEventTint
    ),
    APNEA_EVENT(
        iconBackgroundColor = ThemeColors2.apneaEventBackground,
        iconTint = ThemeColors2.apneaEventTint
    );
}

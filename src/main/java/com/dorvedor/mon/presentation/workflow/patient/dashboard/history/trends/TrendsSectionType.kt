/*
 * Defines the three trends screen sections, each with a title and subtitle string resource;
 * PERFORMANCE reads the score section strings and THERAPY the sleep section strings.
 */
package com.dorvedor.mon.presentation.workflow.patient.dashboard.history.trends

import androidx.annotation.StringRes
import com.dorvedor.mon.R

/** Trends screen section types */
enum class TrendsSectionType(
    @param:StringRes val titleResId: Int,
    @param:StringRes val subtitleResId: Int
) {
    PERFORMANCE(R.string.historyTrendsMyairScoreSectionTitle, R.string.historyTrendsMyairScoreSectionSubtitle),
    THERAPY(R.string.historyTrendsSleepSectionTitle, R.string.historyTrendsSleepSectionSubtitle),
    RESPIRATORY(R.string.historyTrendsRespiratoryHealthSectionTitle, R.string.historyTrendsRespiratoryHealthSectionSubtitle)
}

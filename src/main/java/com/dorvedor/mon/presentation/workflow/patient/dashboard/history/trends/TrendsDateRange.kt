/*
 * Lists the three selectable trends date ranges, each pairing a span in days (7, 30 or 90) with
 * its label string resource.
 */
package com.dorvedor.mon.presentation.workflow.patient.dashboard.history.trends

import androidx.annotation.StringRes
import com.dorvedor.mon.R

/** Trends date range options with their display labels */
enum class TrendsDateRange(val rangeDays: Long, @param:StringRes val labelResId: Int) {
    SevenDays(7L, R.string.historyTrendsDateRange7Day),
    ThirtyDays(30L, R.string.historyTrendsDateRange30Day),
    NinetyDays(90L, R.string.historyTrendsDateRange90Day)
}

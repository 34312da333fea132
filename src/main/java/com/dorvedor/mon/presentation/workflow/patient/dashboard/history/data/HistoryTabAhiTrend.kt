/*
 * Returns the trend of a HealthTrendsData's ahi, or null if the data or ahi is null.
 */
package com.dorvedor.mon.presentation.workflow.patient.dashboard.history.data

import com.dorvedor.mon.data.objects.HealthTrendsData

object HistoryTabAhiTrend : (Any?) -> Any? {
  override fun invoke(p1: Any?): Any? {
    val ahi = (p1 as HealthTrendsData?)?.ahi
    return ahi?.trend
  }
}

/*
 * Maps a HealthTrendsData to its usage trend, returning null when the input or usage is null.
 */
package com.dorvedor.mon.presentation.workflow.patient.dashboard.history.data

import com.dorvedor.mon.data.objects.HealthTrendsData

object HistoryTabUsageTrend : (Any?) -> Any? {
  override fun invoke(p1: Any?): Any? {
    val usage = (p1 as HealthTrendsData?)?.usage
    return usage?.trend
  }
}

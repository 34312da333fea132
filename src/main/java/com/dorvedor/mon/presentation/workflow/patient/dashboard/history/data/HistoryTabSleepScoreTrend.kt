/*
 * Returns sleepScore.trend of a HealthTrendsData argument; a non-null argument of another type
 * throws ClassCastException.
 */
package com.dorvedor.mon.presentation.workflow.patient.dashboard.history.data

import com.dorvedor.mon.data.objects.HealthTrendsData

object HistoryTabSleepScoreTrend : (Any?) -> Any? {
  override fun invoke(p1: Any?): Any? {
    val sleepScore = (p1 as HealthTrendsData?)?.sleepScore
    return sleepScore?.trend
  }
}

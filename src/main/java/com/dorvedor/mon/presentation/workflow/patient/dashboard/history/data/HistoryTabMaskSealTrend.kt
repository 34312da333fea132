/*
 * Reads maskSeal.trend from the argument cast to HealthTrendsData, giving null if either is null.
 */
package com.dorvedor.mon.presentation.workflow.patient.dashboard.history.data

import com.dorvedor.mon.data.objects.HealthTrendsData

object HistoryTabMaskSealTrend : (Any?) -> Any? {
  override fun invoke(p1: Any?): Any? {
    val maskSeal = (p1 as HealthTrendsData?)?.maskSeal
    return maskSeal?.trend
  }
}

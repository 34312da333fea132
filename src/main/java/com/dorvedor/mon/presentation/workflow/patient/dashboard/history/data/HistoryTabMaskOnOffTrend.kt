/*
 * Returns the maskOnOffCount trend of a HealthTrendsData argument; a null input or a missing count
 * yields null.
 */
package com.dorvedor.mon.presentation.workflow.patient.dashboard.history.data

import com.dorvedor.mon.data.objects.HealthTrendsData

object HistoryTabMaskOnOffTrend : (Any?) -> Any? {
  override fun invoke(p1: Any?): Any? {
    val maskOnOffCount = (p1 as HealthTrendsData?)?.maskOnOffCount
    return maskOnOffCount?.trend
  }
}

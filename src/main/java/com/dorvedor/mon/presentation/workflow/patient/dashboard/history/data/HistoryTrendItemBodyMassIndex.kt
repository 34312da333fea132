/*
 * Returns bodyMassIndex of the argument cast to HealthTrendsData, or null when the argument is
 * null.
 */
package com.dorvedor.mon.presentation.workflow.patient.dashboard.history.data

import com.dorvedor.mon.data.objects.HealthTrendsData

object HistoryTrendItemBodyMassIndex : (Any?) -> Any? {
  override fun invoke(p1: Any?): Any? {
    return (p1 as HealthTrendsData?)?.bodyMassIndex
  }
}

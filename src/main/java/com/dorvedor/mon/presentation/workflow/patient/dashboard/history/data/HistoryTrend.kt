/*
 * Wraps the four-value HistoryTrendState enum in a namespace object.
 */
package com.dorvedor.mon.presentation.workflow.patient.dashboard.history.data

object HistoryTrend {
  enum class HistoryTrendState {
    POSITIVE,
    NEGATIVE,
    NEUTRAL,
    NONE,
  }
}

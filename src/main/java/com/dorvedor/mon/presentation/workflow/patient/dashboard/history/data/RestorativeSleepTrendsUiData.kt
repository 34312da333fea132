/*
 * Bundles already-formatted texts for a restorative sleep trend comparing last week with the
 * current week, along with icon ids and a TrendType; it stores values and computes nothing.
 */
package com.dorvedor.mon.presentation.workflow.patient.dashboard.history.data

internal data class RestorativeSleepTrendsUiData(
  /** Resource id of the trend icon */
  val trendIconResource: Int = 2131231586,
  val trendIcon: Int?,
  val trendType: TrendType,
  val lastWeekValueText: String,

  val currentWeekValueText: String,

  val percentChangeText: String,
  val descriptionText: String,

  val expandableTitle: String,
  val expandableDescription: String,
  val linkText: String,
) {
  enum class TrendType {
    INCREASE,
    DECREASE,
    SAME,
    UNKNOWN,
  }
}

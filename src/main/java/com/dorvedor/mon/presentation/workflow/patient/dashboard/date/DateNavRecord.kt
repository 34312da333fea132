package com.dorvedor.mon.presentation.workflow.patient.dashboard.date

import android.util.DisplayMetrics
import dateformat.DateLabelFormatter
import dateformat.ZoneProvider
import java.util.Date

/**
 * dateLabel is formatted once, at construction, in the zone current then. A later zone change
 * leaves it stale, and equals ignores it.
 */
data class DateNavRecord(
  private val displayMetrics: DisplayMetrics?,
  /** Type of record to be displayed */
  val viewType: ViewType,

  /** Date of the record object */
  val date: Date,

  /** Score of the date's record */
  val score: Int?,

  /** Marks if date has a record */
  val hasRecord: Boolean,
) {
  /** Formatted label of the record's date */
  val dateLabel: String =
    DateLabelFormatter.format(displayMetrics, date, ZoneProvider.currentZone())

  enum class ViewType {
    /** Show divider */
    DIVIDER,
    /** Show record */
    RECORD,
  }
}

/*
 * Mirrors the GraphQL RespiratoryEventType enum. rawValue holds each constant's wire string, and
 * the companion EnumType lists the five schema values, leaving out the UNKNOWN__ fallback.
 */
package com.dorvedor.mon.apollo.type

import com.apollographql.apollo.api.EnumType

/**
 * Type of respiratory event.
 */
public enum class RespiratoryEventType(
  `val`: String,
) {
  centralApnea("centralApnea"),
  obstructiveApnea("obstructiveApnea"),
  apnea("apnea"),
  hypopnea("hypopnea"),
  rera("rera"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  public val rawValue: String

  init {
    rawValue = `val`
  }

  public companion object {
    public val type: EnumType = EnumType(
      "RespiratoryEventType",
      listOf("centralApnea", "obstructiveApnea", "apnea", "hypopnea", "rera")
    )
  }
}

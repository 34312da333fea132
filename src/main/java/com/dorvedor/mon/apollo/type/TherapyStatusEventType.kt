package com.dorvedor.mon.apollo.type

import com.apollographql.apollo.api.EnumType

/**
 * Type of therapy status event.
 */
public enum class TherapyStatusEventType(
  `val`: String,
) {
  maskOn("maskOn"),
  maskOff("maskOff"),
  powerOff("powerOff"),
  therapyStart("therapyStart"),
  therapyStop("therapyStop"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  public val rawValue: String

  init {
    rawValue = `val`
  }

  public companion object {
    /**
     * Lists all five event strings in constant order; UNKNOWN__ stays out, so add new events in
     * both places.
     */
    public val type: EnumType = EnumType(
      "TherapyStatusEventType",
      listOf("maskOn", "maskOff", "powerOff", "therapyStart", "therapyStop")
    )
  }
}

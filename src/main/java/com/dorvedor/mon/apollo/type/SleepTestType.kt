package com.dorvedor.mon.apollo.type

import com.apollographql.apollo.api.EnumType

/**
 * Sleep test type.
 */
public enum class SleepTestType(
  `val`: String,
) {
  notKnown("notKnown"),
  home("home"),
  lab("lab"),
  both("both"),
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
     * Lists the four raw values; UNKNOWN__ is omitted and is distinct from the listed notKnown.
     */
    public val type: EnumType = EnumType(
      "SleepTestType",
      listOf("notKnown", "home", "lab", "both")
    )
  }
}

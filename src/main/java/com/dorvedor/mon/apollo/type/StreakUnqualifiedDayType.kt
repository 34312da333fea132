package com.dorvedor.mon.apollo.type

import com.apollographql.apollo.api.EnumType

/**
 * Type of an unqualified streak day.
 */
public enum class StreakUnqualifiedDayType(
  `val`: String,
) {
  freeze("freeze"),
  missed("missed"),
  notQualified("notQualified"),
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
     * Lists freeze, missed and notQualified but not UNKNOWN__; a new day type must be added here
     * too.
     */
    public val type: EnumType = EnumType(
      "StreakUnqualifiedDayType",
      listOf("freeze", "missed", "notQualified")
    )
  }
}

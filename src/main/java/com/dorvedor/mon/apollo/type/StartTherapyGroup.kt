package com.dorvedor.mon.apollo.type

import com.apollographql.apollo.api.EnumType

/**
 * When the patient started their therapy.
 */
public enum class StartTherapyGroup(
  `val`: String,
) {
  justStarting("justStarting"),
  threeToTwelveMonthsAgo("threeToTwelveMonthsAgo"),
  moreThanOneYearAgo("moreThanOneYearAgo"),
  moreThanFiveYearsAgo("moreThanFiveYearsAgo"),
  notKnown("notKnown"),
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
      "StartTherapyGroup",
      listOf("justStarting", "threeToTwelveMonthsAgo", "moreThanOneYearAgo",
          "moreThanFiveYearsAgo", "notKnown")
    )

    /**
     * Find a value from a string
     */
    public fun findByRawValue(raw: String): StartTherapyGroup = StartTherapyGroup.entries.find {
        // Exact, case-sensitive comparison. "JustStarting" finds nothing and yields UNKNOWN__, as
        // does any unmatched string, so it never throws. "UNKNOWN__" itself also matches that
        // constant.
        it.rawValue == raw
      } ?: StartTherapyGroup.UNKNOWN__
  }
}

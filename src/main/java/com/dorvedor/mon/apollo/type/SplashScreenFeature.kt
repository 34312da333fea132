package com.dorvedor.mon.apollo.type

import com.apollographql.apollo.api.EnumType

/**
 * Features that are available on splash screen.
 */
public enum class SplashScreenFeature(
  `val`: String,
) {
  myAirDirect("myAirDirect"),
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
     * A single listed value; UNKNOWN__ is the only other constant and is not listed.
     */
    public val type: EnumType = EnumType(
      "SplashScreenFeature",
      listOf("myAirDirect")
    )
  }
}

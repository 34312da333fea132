/*
 * Mirrors the GraphQL TabName enum with five tabs plus UNKNOWN__. Its coaching constant is a
 * different type from ScreenNameV2.coaching, even though both share the same raw string.
 */
package com.dorvedor.mon.apollo.type

import com.apollographql.apollo.api.EnumType

/**
 * Tab names.
 */
public enum class TabName(
  `val`: String,
) {
  dashboard("dashboard"),
  history("history"),
  coaching("coaching"),
  profile("profile"),
  equipment("equipment"),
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
      "TabName",
      listOf("dashboard", "history", "coaching", "profile", "equipment")
    )
  }
}

/*
 * Mirrors the GraphQL ResupplyProgram enum with two known values plus UNKNOWN__, which the
 * companion EnumType does not list.
 */
package com.dorvedor.mon.apollo.type

import com.apollographql.apollo.api.EnumType

public enum class ResupplyProgram(
  `val`: String,
) {
  myAir("myAir"),
  snap("snap"),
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
      "ResupplyProgram",
      listOf("myAir", "snap")
    )
  }
}

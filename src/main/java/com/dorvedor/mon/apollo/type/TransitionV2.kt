/*
 * Mirrors the GraphQL TransitionV2 enum with four transition styles. Each rawValue matches the
 * constant name, and UNKNOWN__ is left out of the companion EnumType list.
 */
package com.dorvedor.mon.apollo.type

import com.apollographql.apollo.api.EnumType

public enum class TransitionV2(
  `val`: String,
) {
  push("push"),
  modal("modal"),
  expand("expand"),
  fullScreenModal("fullScreenModal"),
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
      "TransitionV2",
      listOf("push", "modal", "expand", "fullScreenModal")
    )
  }
}

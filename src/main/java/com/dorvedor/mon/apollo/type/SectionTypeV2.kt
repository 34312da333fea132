/*
 * Mirrors the GraphQL SectionTypeV2 enum of three layout values plus UNKNOWN__. Unlike the other
 * enums here, its EnumType is private, and outside the class it is reached only through getType().
 */
package com.dorvedor.mon.apollo.type

import com.apollographql.apollo.api.EnumType

/**
 * Type of content section.
 */
public enum class SectionTypeV2(
  `val`: String,
) {
  grid("grid"),
  horizontalFlow("horizontalFlow"),
  verticalFlow("verticalFlow"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  public val rawValue: String

  init {
    rawValue = `val`
  }

  public companion object {
    private val type: EnumType = EnumType(
      "SectionTypeV2",
      listOf("grid", "horizontalFlow", "verticalFlow")
    )

    public fun getType(): EnumType = type
  }
}

/*
 * Mirrors the GraphQL SleepStage enum. asleepUnspecified and unspecified are separate schema
 * values, and UNKNOWN__ is a distinct fallback that the companion EnumType does not list.
 */
package com.dorvedor.mon.apollo.type

import com.apollographql.apollo.api.EnumType

/**
 * The sleep stage.
 */
public enum class SleepStage(
  `val`: String,
) {
  awake("awake"),
  asleepLight("asleepLight"),
  asleepDeep("asleepDeep"),
  asleepRem("asleepRem"),
  asleepUnspecified("asleepUnspecified"),
  unspecified("unspecified"),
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
      "SleepStage",
      listOf("awake", "asleepLight", "asleepDeep", "asleepRem", "asleepUnspecified",
          "unspecified")
    )
  }
}

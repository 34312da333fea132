package com.dorvedor.mon.apollo.type

import com.apollographql.apollo.api.EnumType

/**
 * Whether or not SNAP primary insurance details are editable during the rapid order flow.
 */
public enum class SnapPrimaryInsuranceEditingOnRapidOrder(
  `val`: String,
) {
  detailsAreHidden("detailsAreHidden"),
  detailsAreOptional("detailsAreOptional"),
  detailsAreRequired("detailsAreRequired"),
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
     * Lists the three editing modes but not UNKNOWN__, which therefore matches none of hidden,
     * optional or required.
     */
    public val type: EnumType = EnumType(
      "SnapPrimaryInsuranceEditingOnRapidOrder",
      listOf("detailsAreHidden", "detailsAreOptional", "detailsAreRequired")
    )
  }
}

package com.dorvedor.mon.apollo.type

import com.apollographql.apollo.api.EnumType

/**
 * Delivery method (either email or SMS) for SNAP OTP code.
 */
public enum class SnapOTPDeliveryMethod(
  `val`: String,
) {
  email("email"),
  sms("sms"),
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
     * Lists email and sms only; UNKNOWN__ is left out of this list.
     */
    public val type: EnumType = EnumType(
      "SnapOTPDeliveryMethod",
      listOf("email", "sms")
    )
  }
}

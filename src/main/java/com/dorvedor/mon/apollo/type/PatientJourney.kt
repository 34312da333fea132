package com.dorvedor.mon.apollo.type

import com.apollographql.apollo.api.EnumType

/**
 * Journeys available to the patient
 */
public enum class PatientJourney(
  `val`: String,
) {
  preTherapyDiagnostic("preTherapyDiagnostic"),
  therapyPAP("therapyPAP"),
  therapyRC("therapyRC"),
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
     * Lists the three raw values but not UNKNOWN__; keep it matching the constants above.
     */
    public val type: EnumType = EnumType(
      "PatientJourney",
      listOf("preTherapyDiagnostic", "therapyPAP", "therapyRC")
    )
  }
}

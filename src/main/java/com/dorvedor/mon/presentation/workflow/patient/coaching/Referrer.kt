/*
 * Enumerates three referrer values, DASHBOARD, COACHING_TIMELINE and UNKNOWN, with an empty
 * companion object.
 */
package com.dorvedor.mon.presentation.workflow.patient.coaching

enum class Referrer {
  DASHBOARD,
  COACHING_TIMELINE,
  UNKNOWN,
  ;

  companion object {}
}

/*
 * Carries one immutable enabled flag for the sleep record feature.
 */
package com.dorvedor.mon.presentation.workflow.patient.featuremetadata

data class SleepRecordMetadata(
    val isEnabled: Boolean
)

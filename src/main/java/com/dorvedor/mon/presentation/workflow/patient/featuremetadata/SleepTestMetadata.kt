/*
 * Holds two separate flags: one for enabling the feature, one for test drive.
 */
package com.dorvedor.mon.presentation.workflow.patient.featuremetadata

data class SleepTestMetadata(
    val isEnabled: Boolean,
    val isTestDriveEnabled: Boolean
)

/*
 * Two independent flags for the timeline and the trends graphs.
 */
package com.dorvedor.mon.presentation.workflow.patient.featuremetadata

data class DataExperienceMetadata(
    val timelineEnabled: Boolean,
    val trendsGraphsEnabled: Boolean
)

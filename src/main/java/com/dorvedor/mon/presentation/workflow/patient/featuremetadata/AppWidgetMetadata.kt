/*
 * Holds a single flag for whether the app widget is enabled.
 */
package com.dorvedor.mon.presentation.workflow.patient.featuremetadata

data class AppWidgetMetadata(
    val isEnabled: Boolean
)

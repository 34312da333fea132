/*
 * Wraps one enabled flag; data-class equality compares just that flag.
 */
package com.dorvedor.mon.presentation.workflow.patient.featuremetadata

data class MyAirDirectMetadata(
    val isEnabled: Boolean
)

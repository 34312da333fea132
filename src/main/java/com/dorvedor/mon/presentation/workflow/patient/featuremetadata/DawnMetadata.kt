/*
 * Two feature flags plus a url that may be null.
 */
package com.dorvedor.mon.presentation.workflow.patient.featuremetadata

data class DawnMetadata(val isEnabled: Boolean, val isMyTherapyNavigator: Boolean, val url: String?)

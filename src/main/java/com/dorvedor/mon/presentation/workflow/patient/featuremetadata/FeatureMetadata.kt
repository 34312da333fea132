/*
 * Bundles the per-feature metadata values into one immutable object; as a data class it gets
 * field-wise equality and copy for changing one feature.
 */
package com.dorvedor.mon.presentation.workflow.patient.featuremetadata

data class FeatureMetadata(
    val sleepRecordMetadata: SleepRecordMetadata,
    val watchMetadata: WatchMetadata,
    val appWidgetMetadata: AppWidgetMetadata,
    val myAirDirectMetadata: MyAirDirectMetadata,
    val consentMetadata: ConsentMetadata,
    val deviceControlMetadata: DeviceControlMetadata,
    val sleepTestMetadata: SleepTestMetadata,
    val dataExperienceMetadata: DataExperienceMetadata,
)

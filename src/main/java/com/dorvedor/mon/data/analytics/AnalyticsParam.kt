/*
 * Pairs each analytics parameter and feature constant with the exact lowercase string sent in
 * reports.
 */
package com.dorvedor.mon.data.analytics

/** Parameters that the analytics of several features share. */
enum class AnalyticsParam(val paramName: String) {
    FEATURE("feature")
}

/** The features that analytics events are counted under. */
enum class AnalyticsFeature(val featureName: String) {
    DAWN("dawn"),
    ONBOARDING("onboarding"),
    PRE_THERAPY("pre_therapy")
}

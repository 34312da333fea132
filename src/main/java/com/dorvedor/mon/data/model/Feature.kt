/*
 * Gives the analytics parameter and feature names as each constant's name in lowercase, such as
 * partner_integrations.
 */
package com.dorvedor.mon.data.model

/** The analytics parameter that names the feature an event or screen belongs to. */
enum class FeatureParam {
    FEATURE;

    val paramName: String get() = name.lowercase()
}

/** The features that analytics events name. */
enum class Feature {
    PARTNER_INTEGRATIONS;

    val featureName: String get() = name.lowercase()
}

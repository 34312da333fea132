/*
 * Looks up a screen's analytics name and feature by its class's simple name. Only the consent
 * screen is listed.
 */
package com.dorvedor.mon.data.controller

/** The analytics names of the screens, by their class's simple name, with the feature each belongs to. */
object DefaultAnalyticsParams {
    class FeatureParams(val featureName: String)

    class ScreenDetails(val screenName: String, val params: FeatureParams)

    val screenNames: Map<String, ScreenDetails> = mapOf(
        "ConsentManagementActivity" to ScreenDetails("consent_management", FeatureParams("consent")),
    )
}

/*
 * Supplies the parameters added to every sleep-test analytics event, and adds a logEvent overload
 * that puts one detail string under the "detail" key.
 */
package com.dorvedor.upload.analytics

import com.dorvedor.mon.data.analytics.AnalyticsFeature
import com.dorvedor.mon.data.analytics.AnalyticsParam

/** The parameters that every sleep-test event carries. */
fun interface GlobalAnalyticsParamProvider {
    fun params(): Map<String, String>

    /**
     * Lets a provider be called like a function: provider() returns params().
     */
    operator fun invoke(): Map<String, String> = params()
}

/** The sleep test's own: its feature. */
object GlobalAnalyticsParams : GlobalAnalyticsParamProvider {
    override fun params() = mapOf(AnalyticsParam.FEATURE.paramName to AnalyticsFeature.PRE_THERAPY.featureName)
}

/** An event with one line of detail. */
fun com.dorvedor.mon.data.analytics.AnalyticsReporter.logEvent(eventKey: String, detail: String) =
    logEvent(eventKey, mapOf("detail" to detail))

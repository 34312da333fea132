/*
 * A one-method contract for sending a screen's name to analytics.
 */
package com.dorvedor.mon.data.analytics

/** What logs a screen's name for the analytics. */
interface AnalyticsLogger {
    fun logScreenName(screenName: String)
}

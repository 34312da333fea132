/*
 * Both flags must be true for events and screens to be logged. They start true, so reporting is on
 * until a caller turns one off. Exceptions ignore the flags and are always logged at error level.
 */
package com.dorvedor.mon.data.analytics

import com.dorvedor.mon.common.log.Logger

/**
 * Reports the app's analytics: events with their parameters, screens and exceptions. The analytics
 * service itself is not part of the app; the reports go to the app's log.
 */
class AnalyticsReporter {
    private var enabled = true
    /**
     * Independent of enabled: turning either flag off silences events and screens.
     */
    private var readyToSend = true

    /** Events and screens are reported only while the patient's consent allows it. */
    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    fun setReadyToSend(readyToSend: Boolean) {
        this.readyToSend = readyToSend
    }

    fun logEvent(name: String, params: Map<String, String>? = null) {
        // Null params are logged as an empty map, as in "event open {}".
        if (enabled && readyToSend) Logger.log(TAG, "event $name ${params.orEmpty()}")
    }

    fun logScreenName(screenName: String, params: Map<String, String>? = null) {
        if (enabled && readyToSend) Logger.log(TAG, "screen $screenName ${params.orEmpty()}")
    }

    /** A screen with the class that shows it. */
    fun logScreenName(screenName: String, screenClass: String?, event: Map<String, String>?) =
        logScreenName(screenName, event.orEmpty() + ("screen_class" to screenClass.orEmpty()))

    fun recordException(throwable: Throwable) {
        Logger.e(TAG, "exception $throwable", throwable)
    }

    private companion object {
        const val TAG = "com.dorvedor.mon.analytics"
    }
}

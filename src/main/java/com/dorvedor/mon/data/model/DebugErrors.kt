package com.dorvedor.mon.data.model

import com.dorvedor.mon.data.analytics.AnalyticsReporter

/** Numbered errors that the app reports (not shown to the patient). */
enum class DebugErrors(val errorNumber: Int) {
    CARD_ACTION_ERROR_3(3)
}

/** Reports a numbered error with its message. */
fun AnalyticsReporter.reportError(errorNumber: Int, message: String) =
    recordException(IllegalStateException("Error $errorNumber: $message"))

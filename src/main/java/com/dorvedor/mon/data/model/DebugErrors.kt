package com.dorvedor.mon.data.model

import com.dorvedor.mon.data.analytics.AnalyticsReporter
import com.dorvedor.mon.presentation.ui.base.RMONApplication

/** Faults of the app's own state, reported like exceptions, each with its number. */
enum class DebugErrors(val errorNumber: Int) {
    TEST_DRIVE_ERROR_14(14),
    CARD_ACTION_ERROR_3(3),
}

/** Reports [error] (with its cause, if any) to the app's analytics. */
fun RMONApplication.Companion.reportDebugError(error: DebugErrors, throwable: Throwable?) =
    appComponent().analyticsReporter.recordException(IllegalStateException(error.name, throwable))

/** Reports a numbered error with its message. */
fun AnalyticsReporter.reportError(errorNumber: Int, message: String) =
    recordException(IllegalStateException("Error $errorNumber: $message"))

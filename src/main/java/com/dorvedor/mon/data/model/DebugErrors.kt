package com.dorvedor.mon.data.model

import com.dorvedor.mon.presentation.ui.base.RMONApplication

/** Faults of the app's own state, reported like exceptions. */
enum class DebugErrors {
    TEST_DRIVE_ERROR_14,
}

/** Reports [error] (with its cause, if any) to the app's analytics. */
fun RMONApplication.Companion.reportDebugError(error: DebugErrors, throwable: Throwable?) =
    appComponent().analyticsReporter.recordException(IllegalStateException(error.name, throwable))

package com.dorvedor.mon.data.model

import com.dorvedor.mon.presentation.ui.base.RMONApplication

/** Faults of the app's own state, reported like exceptions, with their numbers. */
enum class DebugErrors(val errorNumber: Int) {
    TEST_DRIVE_ERROR_14(14),
    DEVICE_CONTROL_1(1001),
    DEVICE_CONTROL_2(1002),
    DEVICE_CONTROL_3(1003),
    DEVICE_CONTROL_4(1004),
    DEVICE_CONTROL_5(1005),
    DEVICE_CONTROL_6(1006),
    DEVICE_CONTROL_7(1007),
    DEVICE_CONTROL_8(1008),
    DEVICE_CONTROL_9(1009),
    DEVICE_CONTROL_10(1010),
}

/** Reports [error] (with its cause, if any) to the app's analytics. */
fun RMONApplication.Companion.reportDebugError(error: DebugErrors, throwable: Throwable?) =
    appComponent().analyticsReporter.recordException(IllegalStateException(error.name, throwable))

/** Reports a numbered error with what went wrong. */
fun reportError(errorNumber: Int, message: String) =
    RMONApplication.appComponent().analyticsReporter.logEvent("debug_error", mapOf("number" to errorNumber.toString(), "message" to message))

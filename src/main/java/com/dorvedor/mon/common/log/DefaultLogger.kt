/*
 * Logs a message at error level or above under one fixed tag.
 */
package com.dorvedor.mon.common.log

/** Logs at an Android priority; [report] also sends the message to the crash reports. */
object DefaultLogger {
    fun e(priority: Int, report: Boolean, message: String) {
        // A lower priority such as DEBUG is raised to ERROR.
        android.util.Log.println(priority.coerceAtLeast(android.util.Log.ERROR), "com.dorvedor.mon", message)
        if (report) Logger.e("com.dorvedor.mon", message)
    }
}

/*
 * Turns a false condition into an app-file log entry of the given kind.
 */
package com.dorvedor.mon.common.log

/** Checks the app's own expectations: a broken one is written to the diagnostic log, nothing more. */
object LogUtils {
    fun check(condition: Boolean, type: AppFileLog.LogType, message: String) {
        if (!condition) AppFileLog.log(type, message)
    }
}

/*
 * Wraps a response's numeric error code, and maps an error code to the error dialog's title and
 * message.
 */
package com.dorvedor.mon.common.response

import com.dorvedor.mon.R
import com.dorvedor.mon.presentation.ui.base.RMONApplication

/** The error of a failed answer: its number (-1: no answer at all). */
data class ErrorInfo(val errorCode: Int)

/**
 * Takes the code whether or not the response succeeded; a success carries 0 by default.
 */
fun RMONResponse<*>.getErrorInfo(): ErrorInfo = ErrorInfo(errorCode)

/** The title and message of the error dialog for this error number. */
fun Int.toErrorDialogData(): Pair<String, String> = RMONApplication.getString(R.string.error_dialog_title) to
    RMONApplication.getString(if (this == -1) R.string.network_not_reachable_patient_portal_server_error else R.string.global_error_message)

/*
 * Converts a failed status into a UIError that holds the text to show and, only for the fallback
 * text, its string id.
 */
package errors

import com.dorvedor.mon.R
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.dorvedor.remote.StatusData

/** A failed answer as a screen shows it; [analyticsId] is the string the app's own message is, for the analytics. */
data class UIError(val message: String?, val analyticsId: Int?)

/**
 * Example: a server message "Timeout" gives UIError("Timeout", null); a null message gives the
 * global text with R.string.global_error_message as its analyticsId.
 */
fun StatusData.Status.toUIError(): UIError =
    if (message != null) UIError(message, null)
    else UIError(RMONApplication.getString(R.string.global_error_message), R.string.global_error_message)

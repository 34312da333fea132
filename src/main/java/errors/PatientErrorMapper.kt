/*
 * Turns a failed server status into the ErrorMessage that a screen shows.
 */
package errors

import com.dorvedor.mon.R
import com.dorvedor.mon.presentation.ui.base.ErrorMessage
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.dorvedor.remote.StatusData

/**
 * Stateless; a null status message falls back to the global error string, which it reads from the
 * application.
 */
object PatientErrorMapper {
    /** A failed answer as the patient sees it: the server's message, or the general one. */
    fun map(status: StatusData.Status): ErrorMessage =
        ErrorMessage(message = status.message ?: RMONApplication.getString(R.string.global_error_message))
}

/*
 * Converts portal responses into StatusData: the success flag, error code and message become its
 * Status, and the content passes through unchanged.
 */
package responsemapping

import com.dorvedor.mon.common.response.RMONResponse
import com.dorvedor.remote.StatusData

object ResponseMapper {
    /** A patient-portal answer as [StatusData]: success or the error's code and message, with the content. */
    fun <T> toStatusData(response: RMONResponse<T>): StatusData<T> =
        StatusData(StatusData.Status(response.isSuccessful, response.stringErrorCode, response.errorMessage), response.content)
}

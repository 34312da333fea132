/*
 * Describes a REST call's outcome as a success flag, an error type, and the server's optional code
 * and message.
 */
package unnamed

import com.dorvedor.remote.patient.error.RemoteErrorType

/**
 * The outcome of a REST call: success, its error type, and the server's own code and message when
 * it sent them.
 */
data class RemoteResponse(
    val success: Boolean,
    val errorType: RemoteErrorType,
    val errorCode: String? = null,
    val message: String? = null,
) {
    companion object {
        /**
         * Maps an HTTP status to its error type; the response is a success only when that type is
         * NO_ERROR. The status number is kept as the error code, so 404 gives errorCode "404".
         */
        fun fromHttpCode(httpCode: Int): RemoteResponse {
            val type = RemoteErrorType.fromHttpCode(httpCode)
            return RemoteResponse(type == RemoteErrorType.NO_ERROR, type, httpCode.toString(), null)
        }
    }
}

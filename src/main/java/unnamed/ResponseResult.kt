/*
 * Turns the back end's result envelope into a RemoteResponse, accepting either a numeric code or a
 * type name.
 */
package unnamed

import com.dorvedor.remote.patient.error.RemoteErrorType
import com.google.gson.annotations.SerializedName

/**
 * The "result" of the REST back end's envelope: the error type's name (or number) and a message.
 */
data class ResponseResult(
    @SerializedName("code") val code: String?,
    @SerializedName("message") val message: String? = null,
) {
    /** A code that names no known type is ERROR_GENERAL; only NO_ERROR is a success. */
    fun toRemoteResponse(): RemoteResponse {
        // Reads the code as a number first, then as a type name. "FORBIDDEN" has no number, so it
        // is looked up by name; a null code, or one neither lookup knows, becomes ERROR_GENERAL.
        val type = code?.toIntOrNull()?.let { RemoteErrorType.fromCode(it) }
            ?: code?.let { RemoteErrorType.fromTypeName(it) }
            ?: RemoteErrorType.ERROR_GENERAL
        // The raw code string is kept as errorCode, whichever way it was read.
        return RemoteResponse(type == RemoteErrorType.NO_ERROR, type, code, message)
    }
}

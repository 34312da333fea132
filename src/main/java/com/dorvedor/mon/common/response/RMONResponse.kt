/*
 * One result type for success and failure, built through the two factories. Callers check
 * isSuccessful before reading the content or the error fields.
 */
package com.dorvedor.mon.common.response

/**
 * The outcome of a legacy patient-portal call or a device command: the content on success, else the
 * error's number, its code as a string (e.g. "EMAIL_IN_USE") and its message.
 */
class RMONResponse<T>(
    val isSuccessful: Boolean,
    val content: T?,
    val errorCode: Int = 0,
    val stringErrorCode: String? = null,
    val errorMessage: String? = null
) {
    override fun toString(): String =
        if (isSuccessful) "RMONResponse(success, $content)" else "RMONResponse(error $errorCode $stringErrorCode: $errorMessage)"

    companion object {
        /**
         * A success keeps errorCode 0 and null error strings.
         */
        @JvmStatic
        fun <T> successResponse(content: T?): RMONResponse<T> = RMONResponse(true, content)

        @JvmStatic
        fun <T> errorResponse(errorCode: Int, stringErrorCode: String?, errorMessage: String?, content: T?): RMONResponse<T> =
            RMONResponse(false, content, errorCode, stringErrorCode, errorMessage)
    }
}

/*
 * Maps the back end's error codes to the few errors the app reacts to.
 */
package com.dorvedor.mon.data.net.apollo.api

/** The back end's errors that the app tells apart: by number (patient portal) or by code. */
enum class ResponseError(val errorCode: Int, val stringErrorCode: String) {
    INCORRECT_PASSWORD(9, "INCORRECT_PASSWORD"),
    INVALID_PASSWORD_REQS(10, "INVALID_PASSWORD_REQS"),
    ONBOARDING_FLOW_IN_PROGRESS(0, "ONBOARDING_FLOW_IN_PROGRESS");

    /**
     * For example, (9, null) gives INCORRECT_PASSWORD, (0, "ONBOARDING_FLOW_IN_PROGRESS") gives
     * that entry, and (0, null) gives null, since code 0 never matches by number.
     */
    companion object {
        /** The error of this code (the string code first), or null for a success or an error not named here. */
        fun fromErrorCode(errorCode: Int, stringErrorCode: String?): ResponseError? =
            entries.firstOrNull { it.stringErrorCode == stringErrorCode }
                ?: entries.firstOrNull { errorCode != 0 && it.errorCode == errorCode }
    }
}

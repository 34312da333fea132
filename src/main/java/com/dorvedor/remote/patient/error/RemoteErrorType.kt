/*
 * Maps the back end's error types to their names and HTTP statuses, so an answer can be typed by
 * the name in its envelope or, failing that, by its status code.
 */
package com.dorvedor.remote.patient.error

/**
 * The error types of the REST back end, by the name the server sends in its result envelope and by
 * the HTTP status that stands for each when the body carries none.
 */
enum class RemoteErrorType(val code: Int, val typeName: String) {
    NO_ERROR(200, "NO_ERROR"),
    BAD_REQUEST(400, "BAD_REQUEST"),
    FORBIDDEN(403, "FORBIDDEN"),
    EMAIL_IN_USE(409, "EMAIL_IN_USE"),
    NIGHT_OWL_SENSOR_EXPIRED(410, "NIGHT_OWL_SENSOR_EXPIRED"),
    INVALID_DATA(422, "INVALID_DATA"),
    ONBOARDING_FLOW_IN_PROGRESS(423, "ONBOARDING_FLOW_IN_PROGRESS"),
    ERROR_GENERAL(500, "ERROR_GENERAL");

    /**
     * Each lookup scans the entries in order. For example, fromHttpCode(404) finds no entry and
     * gives ERROR_GENERAL, and 204 gives NO_ERROR even though no entry has that code.
     */
    companion object {
        fun fromCode(code: Int): RemoteErrorType? = entries.firstOrNull { it.code == code }

        /**
         * Case is ignored, so "forbidden" finds FORBIDDEN; an unknown name gives null.
         */
        fun fromTypeName(typeName: String): RemoteErrorType? = entries.firstOrNull { it.typeName.equals(typeName, ignoreCase = true) }

        /** Any 2xx status is NO_ERROR; a status with no type of its own is ERROR_GENERAL. */
        fun fromHttpCode(httpCode: Int): RemoteErrorType =
            if (httpCode in 200..299) NO_ERROR else fromCode(httpCode) ?: ERROR_GENERAL
    }
}

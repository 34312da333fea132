/*
 * Gives each endpoint fixed flags that say whether a request needs an API key, an authenticated
 * user, or refresh-token support. Each constant's values never change at runtime, so request setup
 * can read the flags straight from the endpoint it targets.
 */
package com.dorvedor.rest.api

/**
 * Provides some basic configuration mostly based on the endpoint.
 * Simplify the boilerplate within retrofit to setup endpoints.
 *
 * @property isApiKeyRequired True if endpoint required API key
 * @property isAuthenticatedRequest True if endpoint required authenticated user
 * @property supportRefreshToken True if authentication uses refresh token
 */
internal enum class RmdEndpointConfiguration(
    val isApiKeyRequired: Boolean,
    val isAuthenticatedRequest: Boolean,
    val supportRefreshToken: Boolean,
) {
    /**
     * This is the only entry with supportRefreshToken set to true, so it is the only endpoint here
     * whose authentication relies on a refresh token.
     */
    CHANGE_EMAIL(
        isApiKeyRequired = true,
        isAuthenticatedRequest = true,
        supportRefreshToken = true,
    ),
    /**
     * This is the only entry with isApiKeyRequired set to false. All three flags are false, so the
     * request carries neither an API key nor user authentication.
     */
    RESEND_EMAIL(
        isApiKeyRequired = false,
        isAuthenticatedRequest = false,
        supportRefreshToken = false,
    ),
    /**
     * Like SETUP_STEPS, VALIDATE_ACTIVATION_CODE, CREATE_RECORDING and RECORDING_UPLOADED, this
     * needs only the API key.
     */
    VALIDATE_DEVICE(
        isApiKeyRequired = true,
        isAuthenticatedRequest = false,
        supportRefreshToken = false,
    ),
    /**
     * Registration runs before a user is authenticated, so it needs only the API key. The matching
     * update entry below also requires authentication.
     */
    REGISTER_THERAPY_PAP_PATIENT(
        isApiKeyRequired = true,
        isAuthenticatedRequest = false,
        supportRefreshToken = false,
    ),
    UPDATE_THERAPY_PAP_PATIENT(
        isApiKeyRequired = true,
        isAuthenticatedRequest = true,
        supportRefreshToken = false,
    ),
    REGISTER_PRE_THERAPY_DIAGNOSTIC_PATIENT(
        isApiKeyRequired = true,
        isAuthenticatedRequest = false,
        supportRefreshToken = false,
    ),
    UPDATE_PRE_THERAPY_DIAGNOSTIC_PATIENT(
        isApiKeyRequired = true,
        isAuthenticatedRequest = true,
        supportRefreshToken = false,
    ),
    SETUP_STEPS(
        isApiKeyRequired = true,
        isAuthenticatedRequest = false,
        supportRefreshToken = false,
    ),
    VALIDATE_ACTIVATION_CODE(
        isApiKeyRequired = true,
        isAuthenticatedRequest = false,
        supportRefreshToken = false,
    ),
    CREATE_RECORDING(
        isApiKeyRequired = true,
        isAuthenticatedRequest = false,
        supportRefreshToken = false,
    ),
    RECORDING_UPLOADED(
        isApiKeyRequired = true,
        isAuthenticatedRequest = false,
        supportRefreshToken = false,
    ),
    /**
     * This and DAWN_TOKEN_EXCHANGE need both the API key and an authenticated user, but have no
     * refresh-token support, the same as the two update entries.
     */
    SUBMIT_CONSENT_SERVICE(
        isApiKeyRequired = true,
        isAuthenticatedRequest = true,
        supportRefreshToken = false,
    ),
    DAWN_TOKEN_EXCHANGE(
        isApiKeyRequired = true,
        isAuthenticatedRequest = true,
        supportRefreshToken = false,
    ),
}

/*
 * Enumerates the login screen's events in three groups: user clicks, sign-in and MFA request
 * outcomes, and fingerprint setup and use.
 */
package com.dorvedor.mon.presentation.workflow.authentication.login

enum class LoginEvent {
    CLICK_SUPPORT,
    CLICK_FORGOT_PASSWORD,
    CLICK_COUNTRY_SELECTION,

    LOGIN_SESSION_EXPIRED,
    LOGIN_NEED_REGISTRATION,
    SEND_LOGIN_REQUEST,
    SEND_MFA_CHALLENGE,
    RESEND_MFA_PASSCODE,
    LOGIN_OK,

    ASK_FINGERPRINT,
    FINGERPRINT_NOT_SETUP,
    FINGERPRINT_INVALIDATED,
    LOGIN_WITH_FINGERPRINT,
    STORE_FINGERPRINT,
}

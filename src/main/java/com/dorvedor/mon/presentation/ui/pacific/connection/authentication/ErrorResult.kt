/*
 * Lists five connection and authentication error outcomes, from nothing detected to a missing
 * version step.
 */
package com.dorvedor.mon.presentation.ui.pacific.connection.authentication

enum class ErrorResult {
    ON_NOTHING_DETECTED,
    BLUETOOTH_DISCONNECTED,
    CONNECTING_ERROR,
    AUTHENTICATION_ERROR,
    MISSING_GET_VERSION
}

/*
 * Two reasons a PIN is rejected: verification failure or invalid parameters.
 */
package com.dorvedor.mon.presentation.ui.pacific.connection.authentication

enum class WrongPinError {
    VERIFICATION_FAILURE,
    INVALID_PARAMS
}

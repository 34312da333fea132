package com.dorvedor.mon.presentation.ui.pacific.connection.authentication

/** What the PIN screen hears from the pairing. */
sealed interface AuthenticationEvent {
    /** The machine refused the key: the [invalidAttemptCode]-th wrong key, for [error]. */
    class InvalidKey(val invalidAttemptCode: Int, val error: WrongPinError) : AuthenticationEvent
}

/*
 * Defines a nested enum with the two forgot-password event types.
 */
package com.dorvedor.mon.presentation.workflow.authentication.forgotpassword

class ForgotPasswordEvent {

    enum class Type {
        VALIDATE_FORGOT_PASSWORD,
        COMPLETE_FORGOT_PASSWORD
    }
}

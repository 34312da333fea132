/*
 * Checks a candidate password against two rules in a fixed order and names the first rule it
 * breaks.
 */
package com.dorvedor.mon.data.objects

/** Whether a new password may be used. */
enum class PasswordValidationResult { VALID, TOO_SHORT, SAME_AS_USERNAME }

/** A password has at least 8 characters and is not the sign-in name. */
fun String.validatePassword(username: String?): PasswordValidationResult = when {
    // Length is checked first, so a 7-character password equal to the username reports TOO_SHORT.
    length < 8 -> PasswordValidationResult.TOO_SHORT
    // Case is ignored, so "Alice123" fails for the user "alice123"; a null username never matches.
    equals(username, ignoreCase = true) -> PasswordValidationResult.SAME_AS_USERNAME
    else -> PasswordValidationResult.VALID
}

/*
 * parseHeight reads either input form as centimetres, and validateHeight flags the result.
 * applyHeightValidation then copies the flags back into the input for display. Blank input always
 * counts as valid.
 */
package com.dorvedor.mon.common.measurements.height

import com.dorvedor.mon.common.measurements.height.HeightValidator.HeightError

/** The height a patient may enter: empty (not given) or a number within [MIN_CM]..[MAX_CM]. */
object HeightValidator {
    const val MIN_CM = 50.0
    const val MAX_CM = 250.0
    /**
     * The exact inch-to-centimetre factor, used both here and by the input builder.
     */
    const val CM_PER_INCH = 2.54

    enum class HeightError { NONE, INVALID }
}

/** A height as typed: centimetres, or feet and inches, each with its error. */
sealed interface HeightInput {
    data class Metric(val height: String, val heightError: HeightError = HeightError.NONE) : HeightInput

    data class Imperial(
        val heightFt: String,
        val heightIn: String,
        val heightFtError: HeightError = HeightError.NONE,
        val heightInError: HeightError = HeightError.NONE,
    ) : HeightInput
}

data class HeightValidationResult(
    val heightError: HeightError,
    val heightFtError: HeightError,
    val heightInError: HeightError,
    val areAllInputsValid: Boolean,
)

/** The height in centimetres, or null when nothing (or no number) was typed. */
fun parseHeight(input: HeightInput): Double? = when (input) {
    is HeightInput.Metric -> input.height.toDoubleOrNull()
    is HeightInput.Imperial -> if (input.heightFt.isBlank() && input.heightIn.isBlank()) null else {
        // One blank field counts as zero, so "5" feet with blank inches is 60 in, or 152.4 cm.
        val feet = input.heightFt.ifBlank { "0" }.toDoubleOrNull()
        val inches = input.heightIn.ifBlank { "0" }.toDoubleOrNull()
        // If either field is not a number the result is null; 5 ft 10 in gives 70 × 2.54 = 177.8
        // cm.
        if (feet == null || inches == null) null else (feet * 12 + inches) * HeightValidator.CM_PER_INCH
    }
}

fun validateHeight(input: HeightInput): HeightValidationResult {
    val typed = when (input) {
        is HeightInput.Metric -> input.height.isNotBlank()
        is HeightInput.Imperial -> input.heightFt.isNotBlank() || input.heightIn.isNotBlank()
    }
    val cm = parseHeight(input)
    // Text that was typed but does not parse, like "abc", or that falls outside 50..250 cm, is
    // INVALID. Untyped input is always NONE.
    val error = if (!typed || cm != null && cm in HeightValidator.MIN_CM..HeightValidator.MAX_CM) HeightError.NONE else HeightError.INVALID
    // Imperial marks feet and inches with the same error, since only their sum is checked.
    // Metric's unused fields stay NONE.
    return when (input) {
        is HeightInput.Metric -> HeightValidationResult(error, HeightError.NONE, HeightError.NONE, error == HeightError.NONE)
        is HeightInput.Imperial -> HeightValidationResult(HeightError.NONE, error, error, error == HeightError.NONE)
    }
}

fun applyHeightValidation(input: HeightInput, result: HeightValidationResult): HeightInput = when (input) {
    is HeightInput.Metric -> input.copy(heightError = result.heightError)
    is HeightInput.Imperial -> input.copy(heightFtError = result.heightFtError, heightInError = result.heightInError)
}

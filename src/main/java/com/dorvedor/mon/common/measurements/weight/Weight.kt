/*
 * Reads typed weights as kilograms and checks them against the allowed range. The result's error
 * can be copied back into the input by applyWeightValidation.
 */
package com.dorvedor.mon.common.measurements.weight

import com.dorvedor.mon.common.measurements.weight.WeightValidator.WeightError

/** The weight a patient may enter: empty (not given) or a number within [MIN_KG]..[MAX_KG]. */
object WeightValidator {
    const val MIN_KG = 20.0
    const val MAX_KG = 300.0
    /**
     * The exact number of kilograms per pound; pounds are multiplied by it to get kilograms.
     */
    const val KG_PER_POUND = 0.45359237

    enum class WeightError { NONE, INVALID }
}

/** A weight as typed, in kilograms or pounds, with its error. */
sealed interface WeightInput {
    data class Metric(val weight: String, val weightError: WeightError = WeightError.NONE) : WeightInput

    data class Imperial(val weight: String, val weightError: WeightError = WeightError.NONE) : WeightInput
}

data class WeightValidationResult(val weightError: WeightError, val isValid: Boolean)

/** The weight in kilograms, or null when nothing (or no number) was typed. */
fun parseWeight(input: WeightInput): Double? = when (input) {
    is WeightInput.Metric -> input.weight.toDoubleOrNull()
    is WeightInput.Imperial -> input.weight.toDoubleOrNull()?.times(WeightValidator.KG_PER_POUND)
}

fun validateWeight(input: WeightInput): WeightValidationResult {
    // Both forms keep the raw text in weight. Only whether that text is blank is tested here.
    val typed = when (input) {
        is WeightInput.Metric -> input.weight
        is WeightInput.Imperial -> input.weight
    }
    val kg = parseWeight(input)
    // 150 lb is 68.04 kg and passes. 30 lb is 13.61 kg and fails, as does text that is not a
    // number. Blank text never fails.
    val error = if (typed.isBlank() || kg != null && kg in WeightValidator.MIN_KG..WeightValidator.MAX_KG) WeightError.NONE else WeightError.INVALID
    return WeightValidationResult(error, error == WeightError.NONE)
}

fun applyWeightValidation(input: WeightInput, result: WeightValidationResult): WeightInput = when (input) {
    is WeightInput.Metric -> input.copy(weightError = result.weightError)
    is WeightInput.Imperial -> input.copy(weightError = result.weightError)
}

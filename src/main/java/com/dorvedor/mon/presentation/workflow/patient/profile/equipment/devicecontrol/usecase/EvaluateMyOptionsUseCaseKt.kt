@file:JvmName("EvaluateMyOptionsUseCaseKt")

package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.usecase

import android.util.Log
import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode

/**
 * Widens any Number to a BigDecimal of scale 1 so mixed types compare by value, e.g. Int 3 becomes
 * 3.0; more decimals are rounded half up, e.g. 4.25 becomes 4.3.
 */
internal fun Number.toBigDecimal(): BigDecimal = when (this) {
    is BigDecimal -> setScale(1, RoundingMode.HALF_UP)
    is BigInteger -> BigDecimal(this).setScale(1)
    is Long -> BigDecimal.valueOf(this).setScale(1)
    is Int -> BigDecimal.valueOf(toLong()).setScale(1)
    is Short -> BigDecimal.valueOf(toLong()).setScale(1)
    is Byte -> BigDecimal.valueOf(toLong()).setScale(1)
    is Double -> BigDecimal.valueOf(this).setScale(1, RoundingMode.HALF_UP)
    is Float -> BigDecimal.valueOf(toDouble()).setScale(1, RoundingMode.HALF_UP)
    else -> {
        // Unrecognised Number subtypes are logged and then compare as zero.
        Log.d("com.example.mon.debug", "Unsupported Number type: ${this::class}")
        0.toBigDecimal()
    }
}

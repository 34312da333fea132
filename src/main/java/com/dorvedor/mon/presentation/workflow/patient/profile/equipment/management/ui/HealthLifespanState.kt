/*
 * Fixed steps for the health animation, ordered from full to empty. Each step pairs a remaining
 * value out of 100 with a condition text resource.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.ui

import androidx.annotation.StringRes
import com.dorvedor.mon.R

internal enum class HealthLifespanState(
    val remaining: Int,
    @StringRes val textResId: Int
) {

    Excellent(
        remaining = 100,
        textResId = R.string.equipment_management_excellent_condition
    ),

    Good(
        remaining = 75,
        textResId = R.string.equipment_management_good_condition
    ),

    Ok(
        remaining = 25,
        textResId = R.string.equipment_management_ok_condition
    ),

    ReplaceSoon(
        remaining = 10,
        textResId = R.string.equipment_management_replace_soon
    ),

    ReplaceNow(
        remaining = 0,
        textResId = R.string.equipment_management_replace_now
    );

    /**
     * Wraps by modulo, so ReplaceNow at ordinal 4 gives (4 + 1) % 5 = 0, which is Excellent.
     */
    fun nextState(): HealthLifespanState = entries[(ordinal + 1) % entries.size]
}

package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import com.dorvedor.mon.R
import theme.resolveColor as colorFor
import theme.ColorToken
import theme.LocalEquipmentVariant

/**
 * Each color resolves its token against LocalEquipmentVariant, so it must be read during
 * composition and follows the current variant.
 */
object EquipmentValues {
    val healthExcellentColor: Color @Composable get() = colorFor(LocalEquipmentVariant.current, ColorToken.HealthExcellent)

    val healthGoodColor: Color @Composable get() = colorFor(LocalEquipmentVariant.current, ColorToken.HealthGood)

    val healthOkColor: Color @Composable get() = colorFor(LocalEquipmentVariant.current, ColorToken.HealthOk)

    val healthReplaceNowColor: Color @Composable get() = colorFor(LocalEquipmentVariant.current, ColorToken.HealthReplaceNow)

    val healthReplaceSoonColor: Color @Composable get() = colorFor(LocalEquipmentVariant.current, ColorToken.HealthReplaceSoon)

    val machineBackgroundColor: Color @Composable get() = colorFor(LocalEquipmentVariant.current, ColorToken.MachineBackground)

    /**
     * Uses the same Accent token as the default Detail icon tint.
     */
    val maskBackgroundColor: Color @Composable get() = colorFor(LocalEquipmentVariant.current, ColorToken.Accent)

    /**
     * Zero or below gives the replace-now text. 1 to 7 uses the days plural, e.g. 3 gives 3 days.
     * Above 7, the days are counted in whole weeks for the weeks plural, e.g. 14 gives 2 weeks.
     */
    @Composable
    fun replaceText(lifespanTotal: Int): String {
        return when {
            lifespanTotal <= 0 -> stringResource(R.string.equipment_replace_now)
            lifespanTotal <= 7 -> pluralStringResource(R.plurals.equipment_management_replace_in_days, lifespanTotal, lifespanTotal)
            else -> pluralStringResource(R.plurals.equipment_management_replace_in_weeks, lifespanTotal / 7, lifespanTotal / 7)
        }
    }

    /** [replaceText] of this number of days, as the reset countdown's rows call it. */
    @Composable
    @JvmName("replaceTextOfDays")
    fun Int.replaceText(): String = replaceText(this)
}

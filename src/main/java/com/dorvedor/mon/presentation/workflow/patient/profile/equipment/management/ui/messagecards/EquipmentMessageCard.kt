package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.ui.messagecards

import androidx.annotation.DrawableRes
import v0.Color

object EquipmentMessageCard {
    data class HeaderIcon(
        @DrawableRes val resId: Int,
        val tint: Color
    )

    /**
     * iconResId defaults to null. Among these cards, only ReplaceMessageCard's primary button sets
     * it.
     */
    data class Button(
        val text: String,
        @DrawableRes val iconResId: Int? = null,
        val onClick: () -> Unit,
    )

    enum class Type {
        Info,
        Warning,
        Alert
    }
}

/*
 * Models an equipment component card as one of three states that share an image URL, a placeholder
 * drawable and a name through the sealed base: Data adds a Lifespan, Loading adds nothing, and
 * Unknown adds two click handlers.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.ui

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Immutable

@Immutable
sealed class EquipmentComponentState(
    open val imageUrl: String,
    @DrawableRes open val placeholderImageRes: Int,
    open val name: String,
) {
    data class Data(
        override val imageUrl: String,
        @DrawableRes override val placeholderImageRes: Int,
        override val name: String,
        val lifespan: Lifespan,
    ) : EquipmentComponentState(imageUrl, placeholderImageRes, name)

    data class Loading(
        override val imageUrl: String,
        @DrawableRes override val placeholderImageRes: Int,
        override val name: String,
    ) : EquipmentComponentState(imageUrl, placeholderImageRes, name)

    /**
     * Because Unknown is a data class, its lambdas are compared by reference, so passing a new
     * lambda instance makes a state that is not equal to the old one.
     */
    data class Unknown(
        override val imageUrl: String,
        @DrawableRes override val placeholderImageRes: Int,
        override val name: String,
        val onLastReplacedClick: () -> Unit,
        val onNeverReplacedClick: () -> Unit,
    ) : EquipmentComponentState(imageUrl, placeholderImageRes, name)
}

/*
 * Holds three fixed composable lambdas. The first draws the circular progress icon, tinted with
 * the theme's primary color. The other two call ReorderScreen with hard-coded UiModels, one in
 * Display state and one in Edit state, each with a trailing lambda that does nothing.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.schedule.reorder

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.dorvedor.mon.R

internal object ComposableSingletons {
    val lambda1: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_circular_progress),
            contentDescription = null,
            tint = MaterialTheme.colorScheme.primary
        )
    }
    val lambda2: @Composable () -> Unit = {
        ReorderScreen(uiModel = InternalReorder.UiModel(
            isLoading = false,
            isEnabled = true,
            state = InternalReorder.UiModel.State.Display(
                recurrenceDays = 92,
                isCustom = true
            )
        )
        ) { }
    }
    /**
     * Edit values all sit inside their limits: 92 lies between 30 and 365, so isValid and
     * isSaveEnabled are both true. The recommended value of 90 differs from the entered 92.
     */
    val lambda3: @Composable () -> Unit = {
        ReorderScreen(uiModel = InternalReorder.UiModel(
            isLoading = false,
            isEnabled = true,
            state = InternalReorder.UiModel.State.Edit(
                isSaveEnabled = true,
                recurrenceDays = 92,
                recommendedRecurrenceDays = 90,
                minRecurrenceDays = 30,
                maxRecurrenceDays = 365,
                isValid = true
            )
            )
        ) { }
    }
}

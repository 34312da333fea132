/*
 * Stores one composable lambda that draws OverviewScreen from a fixed UiModel with empty
 * callbacks, so the screen can render without real data.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.schedule.overview

import androidx.compose.runtime.Composable

/**
 * Being a Kotlin object, the lambda is created on first access and then reused.
 */
object ComposableSingletonsOverviewScreenKt {
    // Overview screen with a 90-day reorder recurrence and no-op callbacks
    internal val overviewScreenPreview: @Composable () -> Unit = {
        OverviewScreen(
            uiModel = InternalOverview.UiModel(
                isLoading = false,
                reorderRecurrenceDays = 90,
                replacementRecurrence = InternalOverview.UiModel.ReplacementRecurrence.DEFAULT,
            ),
            onAction = {},
            onBackPress = {},
        )
    }
}

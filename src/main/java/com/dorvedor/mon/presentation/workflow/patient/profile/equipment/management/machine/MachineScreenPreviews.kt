/*
 * Holds composable preview lambdas for the machine screen, each calling MachineScreenPreviewImpl
 * in a different state.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.machine

import androidx.compose.runtime.Composable

object MachineScreenPreviews {

    /**
     * Uses all of MachineScreenPreviewImpl's default arguments.
     */
    val lambda1: @Composable () -> Unit = {
        MachineScreenPreviewImpl()
    }

    /**
     * Shows the secondary intro message card.
     */
    val lambda2: @Composable () -> Unit = {
        MachineScreenPreviewImpl(
            infoMessage = InternalMachine.UiModel.IntroMessageCardState.Secondary,
        )
    }

    /**
     * Shows the loading skeleton.
     */
    val lambda3: @Composable () -> Unit = {
        MachineScreenPreviewImpl(
            useLoadingSkeleton = true,
        )
    }

    /**
     * Shows the error loading card.
     */
    val lambda4: @Composable () -> Unit = {
        MachineScreenPreviewImpl(
            useErrorLoadingCard = true,
        )
    }
}

/*
 * Routes every event from the view model's eventFlow into a single EventCollector built from the
 * navigation, activity, snackbar and scope handles.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol

import androidx.compose.material3.SnackbarHostState
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope

private suspend fun collectEvents(
    viewModel: Lazy<MyOptionsViewModel>,
    navController: NavHostController,
    activity: TherapyControlActivity,
    snackbarHostState: SnackbarHostState,
    coroutineScope: CoroutineScope,
    pushTransitionNavHost: PushTransitionNavHostScope
) {
    // collect suspends the caller until the flow completes or its coroutine is cancelled, so
    // nothing after this call runs meanwhile.
    viewModel.value.eventFlow.collect(
        EventCollector(
            navController,
            activity,
            snackbarHostState,
            coroutineScope,
            pushTransitionNavHost
        )
    )
}

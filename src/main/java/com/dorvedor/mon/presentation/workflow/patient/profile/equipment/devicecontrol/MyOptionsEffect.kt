/*
 * Suspend effect for the options screen. On its first run it asks the view model to refresh
 * settings. It then collects the view model's event flow into a NavigationEventCollector until the
 * flow ends or the coroutine is cancelled.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope

internal class MyOptionsEffect(
    private val isInitializedState: MutableState<Boolean>,
    private val viewModelDelegate: Lazy<MyOptionsViewModel>,
    private val activity: TherapyControlActivity,
    private val navController: NavHostController,
    private val snackbarHostState: SnackbarHostState,
    private val coroutineScope: CoroutineScope,
    private val scope: NavGraphBuilder
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(effectScope: CoroutineScope) {
        // Settings are refreshed only on the first run
        if (!isInitializedState.value) {
            viewModelDelegate.value.onRefreshSettings()
            // The flag lives in state supplied by the caller, so a relaunch that receives the same
            // state skips the refresh but still subscribes to events again.
            isInitializedState.value = true
        }
        val eventFlow = viewModelDelegate.value.eventFlow
        val collector = NavigationEventCollector(activity, navController, snackbarHostState, coroutineScope, scope)
        // collect suspends here, so code placed after this line runs only once the flow ends.
        eventFlow.collect(collector)
    }
}

/*
 * Turns each event from MyOptionsViewModel into a UI action on the navigation controller, the
 * activity or the snackbar host. As a FlowCollector, it has emit called once per event, in the
 * order the flow sends them. Navigation and finishing happen directly inside emit, while a
 * snackbar is shown in a separate coroutine so that emit does not wait for it.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol

import androidx.compose.material3.SnackbarHostState
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.MyOptionsViewModel.Event
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.MyOptionsViewModel.SnackbarType
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.NavigationRoute.MY_OPTIONS
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.NavigationRoute.MY_OPTIONS_CONTROL_DETAIL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import navigation.navigateToRoute

/**
 * Handles the one-shot [Event]s of [MyOptionsViewModel]: back navigation, leaving the
 * activity, snackbars and navigation between the My Options routes.
 */
internal class MyOptionsEventCollector(
    private val navController: NavHostController,
    private val activity: TherapyControlActivity,
    private val snackbarHostState: SnackbarHostState,
    private val coroutineScope: CoroutineScope,
    private val pushTransitionNavHost: NavGraphBuilder,
) : FlowCollector<Event> {
    override suspend fun emit(value: Event) {
        when (value) {
            Event.NavigateBack -> {
                navController.popBackStack()
            }

            Event.Exit -> {
                activity.finish()
            }

            is Event.Snackbar -> {
                // Any visible snackbar is dismissed first, whatever the type, so a new message
                // never waits behind an old one; types other than ApplySettingsSuccess therefore
                // only dismiss.
                snackbarHostState.currentSnackbarData?.dismiss()
                when (value.type) {
                    // showSnackbar suspends until the snackbar goes away, so it runs in
                    // coroutineScope and emit returns at once, letting later events through
                    // meanwhile.
                    SnackbarType.ApplySettingsSuccess -> coroutineScope.launch {
                        snackbarHostState.showSnackbar(activity.getString(R.string.rm2_generic_mon_settings_updated_message))
                    }

                    else -> {}
                }
            }

            is Event.Navigate.ControlDetail -> {
                // The detail route is the base route plus the control id as a path segment, e.g.
                // id 7 gives "$MY_OPTIONS_CONTROL_DETAIL/7".
                navigateToRoute(
                    navController,
                    "$MY_OPTIONS_CONTROL_DETAIL/${value.id}"
                )
            }

            Event.Navigate.ControlSummary -> {
                navigateToRoute(navController, MY_OPTIONS.toString())
            }

            Event.NavigateBackToTherapyControl -> {
                // Pops until the therapy control destination is on top or the stack is exhausted
                do {
                    // Example: with THERAPY_CONTROL, MY_OPTIONS and a detail entry on the stack,
                    // this pops twice; a null destination counts as a mismatch and is popped too.
                    val current = navController.currentDestination
                } while (current?.route != "THERAPY_CONTROL" && navController.popBackStack())
            }
        }
    }
}

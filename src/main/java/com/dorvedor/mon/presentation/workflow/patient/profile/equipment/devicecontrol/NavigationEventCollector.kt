/*
 * Turns view model events into navigation and snackbar actions for the options flow. Each event is
 * first checked against the current route, so events that arrive while another screen is on top
 * are dropped. The back events pop the stack and Exit finishes the activity. Snackbar events
 * dismiss any visible snackbar, but only the apply-success type shows a new one. Navigate events
 * push the summary route or a control detail route.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol

import androidx.compose.material3.SnackbarHostState
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class NavigationEventCollector(
    private val activity: TherapyControlActivity,
    private val navController: NavHostController,
    private val snackbarHostState: SnackbarHostState,
    private val coroutineScope: CoroutineScope,
    private val scope: NavGraphBuilder
) : FlowCollector<MyOptionsViewModel.Event> {

    override suspend fun emit(value: MyOptionsViewModel.Event) {
        val currentRoute = activity.getCurrentRoute(navController)
        // Events are only handled while the options screen or a control's detail is shown
        if (currentRoute == "MY_OPTIONS" || currentRoute.startsWith(NavigationRoute.MY_OPTIONS_CONTROL_DETAIL.name)) {
            when (value) {
                MyOptionsViewModel.Event.NavigateBackToTherapyControl -> {
                    navController.popBackStack()
                }
                MyOptionsViewModel.Event.NavigateBack -> {
                    // Both back events do the same thing: they pop a single entry off the back
                    // stack.
                    navController.popBackStack()
                }
                MyOptionsViewModel.Event.Exit -> {
                    activity.finish()
                }
                is MyOptionsViewModel.Event.Snackbar -> {
                    // showSnackbar queues behind a snackbar that is already showing, so dismissing
                    // that one first lets the new message appear at once.
                    snackbarHostState.currentSnackbarData?.dismiss()
                    when (value.type) {
                        MyOptionsViewModel.SnackbarType.ApplySettingsSuccess -> {
                            // Launched in the separate scope rather than awaited, because
                            // showSnackbar suspends until the snackbar goes away and would stall
                            // handling of later events.
                            coroutineScope.launch(block = SnackbarMessageEffect(snackbarHostState, activity))
                        }
                        else -> Unit
                    }
                }
                is MyOptionsViewModel.Event.Navigate.ControlDetail -> {
                    // Builds the route from the enum's string form, a slash and the control id, so
                    // an id of 7 appends /7. The route check above compares against the enum's
                    // name.
                    navController.navigate("${NavigationRoute.MY_OPTIONS_CONTROL_DETAIL}/${value.id}")
                }
                MyOptionsViewModel.Event.Navigate.ControlSummary -> {
                    navController.navigate(NavigationRoute.MY_OPTIONS.toString())
                }
                else -> Unit
            }
        }
    }
}

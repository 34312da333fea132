/*
 * Handles a back action by working out a route from the navigation controller's current
 * destination. An unknown route is reported as an exception to the analytics reporter. The options
 * routes go to the activity-scoped options view model. The therapy-control route navigates up and
 * finishes the activity when nothing is left.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol

import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelLazy
import androidx.navigation.NavController
import androidx.navigation.NavHostController

internal class NavigationHandler(
    private val view: ComposeView,
    private val navController: NavHostController,
    private val activity: TherapyControlActivity
) : () -> Unit {
    override fun invoke() {
        when (getRoute()) {
            null -> activity.analyticsReporter?.recordException(
                IllegalStateException("Route not implemented: ${navController.currentDestination?.route}")
            )

            NavigationRoute.MY_OPTIONS,
            NavigationRoute.MY_OPTIONS_CONTROL_DETAIL -> {
                // ViewModelLazy resolves against the activity's store, so an options view model
                // already held there is reused rather than rebuilt.
                val myOptionsViewModel by ViewModelLazy(
                    MyOptionsViewModel::class,
                    { activity.viewModelStore },
                    { MyOptionsViewModel.factory },
                    { activity.defaultViewModelCreationExtras }
                )
                myOptionsViewModel.onNavigateBack()
            }

            NavigationRoute.THERAPY_CONTROL -> if (!handleTherapyControl(navController)) {
                activity.finish()
            }

            else -> {}
        }
    }

    /**
     * For the route "a/MY_OPTIONS/{id}", substringBefore gives "a/MY_OPTIONS" and
     * substringAfterLast gives "MY_OPTIONS". A missing destination or an unmatched name makes
     * valueOf throw, and runCatching turns that into null.
     */
    private fun getRoute(): NavigationRoute? = runCatching {
        NavigationRoute.valueOf(
            navController.currentDestination?.route?.substringBefore("/{")?.substringAfterLast("/")  // Only the last non-argument path segment names the route
                .orEmpty()
        )
    }.getOrNull()

    /**
     * Navigates up; returns false when there is nothing left to navigate up to.
     */
    private fun handleTherapyControl(controller: NavController): Boolean =
        controller.navigateUp()
}

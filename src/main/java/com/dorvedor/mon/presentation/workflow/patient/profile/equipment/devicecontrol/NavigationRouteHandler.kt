/*
 * Turns navigation route events into navigation calls on the given controller, using the route's
 * name as the destination route string.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol

import androidx.navigation.NavController

/** Event handler for navigation destinations. */
internal class NavigationRouteHandler(private val navController: NavController) :
    (NavigationRoute) -> Unit {

    override fun invoke(navigationRoute: NavigationRoute) {
        navController.navigate(navigationRoute.name)
    }
}

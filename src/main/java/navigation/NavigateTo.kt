/*
 * Two names for NavController.navigate with a route string.
 */
package navigation

import androidx.navigation.NavController

fun NavController.navigateTo(route: String) = navigate(route)

fun NavController.navigateToRoute(route: String) = navigate(route)

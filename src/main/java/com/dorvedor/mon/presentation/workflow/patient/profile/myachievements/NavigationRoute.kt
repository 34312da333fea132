/*
 * Screens the achievements view model switches between through currentScreen.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.myachievements

enum class NavigationRoute {
    MY_ACHIEVEMENTS,
    ACHIEVEMENT_EARNED,
}

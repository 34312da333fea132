package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol

import androidx.navigation.NavController
import events.observe

/** Observes the view model's navigation and UI events. */
internal fun observeEvents(
    activity: TherapyControlActivity,
    therapyControlViewModelDelegate: Lazy<TherapyControlViewModel>,
    navController: NavController
) {
    // Observe navigation events
    activity.observe(
        therapyControlViewModelDelegate.value.navigationEvent,
        NavigationRouteHandler(navController),
    )
    // Observe action events
    activity.observe<TherapyControlViewModel.Event>(
        therapyControlViewModelDelegate.value.eventFlow,
        TherapyControlEventHandler(activity),
    )
}

/*
 * Maps view model UI events to activity actions: an Exit event finishes the activity, which also
 * plays its exit transition.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol

/** Event handler for actions/events that affect the UI. */
internal class TherapyControlEventHandler(private val activity: TherapyControlActivity) :
    (TherapyControlViewModel.Event) -> Unit {

    override fun invoke(event: TherapyControlViewModel.Event) {
        when (event) {
            TherapyControlViewModel.Event.Exit -> activity.finish()
        }
    }
}

/*
 * Adapts the view model's onOptionsClick into a no-argument function value, calling it on each
 * invocation.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol

internal class OnOptionsClickReference(
    private val receiver: TherapyControlViewModel
) : () -> Unit {
    override fun invoke() {
        receiver.onOptionsClick()
    }
}

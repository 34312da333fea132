/*
 * Calls onNavigateBack on its stored receiver, which must be a non-null MyOptionsViewModel when
 * invoked.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol

internal class NavigateBackRef6(private val receiver: Any?) :
    Function0<Unit> {
    override fun invoke() {
        (receiver as MyOptionsViewModel).onNavigateBack()
    }
}

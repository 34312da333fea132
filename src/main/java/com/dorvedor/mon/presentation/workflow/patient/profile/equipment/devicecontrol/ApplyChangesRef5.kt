/*
 * Calls onApplyChanges on the held receiver; the cast fails at invoke time unless it is a non-null
 * MyOptionsViewModel.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol

internal class ApplyChangesRef5(private val receiver: Any?) :
    Function0<Unit> {
    override fun invoke() {
        (receiver as MyOptionsViewModel).onApplyChanges()
    }
}

/*
 * Binds one control to a callback, so a no-argument click handler can report which control was
 * clicked.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.ui.myoptions

import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.MyOptionsViewModel
import kotlin.jvm.internal.Lambda

internal class ControlClickAction(
    private val onClick: (MyOptionsViewModel.UiModel.Section.ControlGroup.Control) -> Unit,
    private val control: MyOptionsViewModel.UiModel.Section.ControlGroup.Control
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        // Every call passes the same captured control.
        onClick(control)
    }
}

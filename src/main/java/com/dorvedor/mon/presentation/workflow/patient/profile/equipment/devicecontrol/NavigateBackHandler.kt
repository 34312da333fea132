package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol

import kotlin.jvm.internal.FunctionReference

/**
 * Callable bound to the given view model that calls onNavigateBack.
 */
class NavigateBackHandler(receiver: MyOptionsViewModel) :
    FunctionReference(0, receiver, MyOptionsViewModel::class.java, "onNavigateBack", "onNavigateBack()V", 0),
    Function0<Unit> {
    override fun invoke() {
        (receiver as MyOptionsViewModel).onNavigateBack()
    }
}

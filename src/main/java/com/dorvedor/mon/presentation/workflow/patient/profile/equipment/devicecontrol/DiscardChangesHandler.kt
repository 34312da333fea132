/*
 * Wraps MyOptionsViewModel.onDiscardChanges as a zero-argument callable reference bound to one
 * view model, so it can be passed as a () -> Unit callback.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol

import kotlin.jvm.internal.FunctionReference

class DiscardChangesHandler(receiver: MyOptionsViewModel) :
    FunctionReference(0, receiver, MyOptionsViewModel::class.java, "onDiscardChanges", "onDiscardChanges()V", 0),
    Function0<Unit> {
    override fun invoke() {
        (receiver as MyOptionsViewModel).onDiscardChanges()
    }
}

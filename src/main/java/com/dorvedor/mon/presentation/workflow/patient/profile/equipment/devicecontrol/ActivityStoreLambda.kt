/*
 * Exposes the activity's view model store as a zero-argument function, reading it on each call so
 * the caller gets whatever store the activity holds at that moment.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class ActivityStoreLambda(
    private val activity: ComponentActivity,
) : Lambda<ViewModelStore>(0),
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}

package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

private class ActivityStoreLambda(
    private val activity: ComponentActivity
) : () -> ViewModelStore {

    /**
     * Scopes view models to the activity, so they outlive configuration changes.
     */
    override fun invoke(): ViewModelStore = activity.viewModelStore

}

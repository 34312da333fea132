package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

private class ActivityFactoryLambda(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {

    /**
     * Read on each call, so the activity's current default factory is used.
     */
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory

}

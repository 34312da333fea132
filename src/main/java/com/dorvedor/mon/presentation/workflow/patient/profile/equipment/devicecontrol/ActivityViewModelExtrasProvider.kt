package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Provides the creation extras from [extrasProducer], falling back to the activity's default
 * view model creation extras.
 */
class ActivityViewModelExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val componentActivity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // With no producer this is null and the activity's default extras are used; a producer's
        // result is always taken as is.
        var extras = extrasProducer?.invoke()
        if (extras == null) {
            extras = componentActivity.defaultViewModelCreationExtras
        }

        return extras
    }
}

/*
 * Singleton function value returning TherapyControlViewModel.factory, which is read again on every
 * call.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol

import androidx.lifecycle.ViewModelProvider

internal object ViewModelFactoryLambda : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return TherapyControlViewModel.factory
    }
}

/*
 * Public singleton function value that returns ViewModelFactories.defaultFactory each time it is
 * invoked, for any place that expects a factory producer.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol

import androidx.lifecycle.ViewModelProvider
import viewmodel.ViewModelFactories

object ViewModelFactoryProvider : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return ViewModelFactories.defaultFactory
    }
}

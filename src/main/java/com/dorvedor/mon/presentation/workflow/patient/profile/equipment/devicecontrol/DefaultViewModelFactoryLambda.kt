/*
 * Supplies ViewModelFactories.factory through a no-argument function that returns a
 * ViewModelProvider.Factory.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol

import androidx.lifecycle.ViewModelProvider
import viewmodels.ViewModelFactories

private object DefaultViewModelFactoryLambda : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory = ViewModelFactories.factory

}

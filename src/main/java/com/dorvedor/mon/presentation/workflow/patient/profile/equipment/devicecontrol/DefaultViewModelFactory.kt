/*
 * Exposes the shared factory from ViewModelFactories as a factory producer function.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol

import androidx.lifecycle.ViewModelProvider
import factories.ViewModelFactories

object DefaultViewModelFactory : () -> ViewModelProvider.Factory {
    override fun invoke() = ViewModelFactories.defaultFactory
}

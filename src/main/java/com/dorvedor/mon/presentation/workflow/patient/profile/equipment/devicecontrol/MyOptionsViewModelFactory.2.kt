package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol

import androidx.lifecycle.ViewModelProvider

/** Factory provider for [MyOptionsViewModel]. */
internal object MyOptionsViewModelFactory : () -> ViewModelProvider.Factory {
    /**
     * Reads MyOptionsViewModel.factory on each invoke.
     */
    override fun invoke() = MyOptionsViewModel.factory
}

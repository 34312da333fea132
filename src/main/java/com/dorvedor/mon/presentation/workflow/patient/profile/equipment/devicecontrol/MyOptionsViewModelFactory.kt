/*
 * Exposes MyOptionsViewModel.factory as a no-argument function, reading it on each invoke.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol

import androidx.lifecycle.ViewModelProvider

internal object MyOptionsViewModelFactory : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory = MyOptionsViewModel.factory

}

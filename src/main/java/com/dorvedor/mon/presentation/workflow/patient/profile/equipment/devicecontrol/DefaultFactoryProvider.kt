/*
 * Supplies the activity's default view model factory on request, reading it at each call rather
 * than capturing it at construction.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class DefaultFactoryProvider(
    private val thisCreateViewModel: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return thisCreateViewModel.defaultViewModelProviderFactory
    }
}

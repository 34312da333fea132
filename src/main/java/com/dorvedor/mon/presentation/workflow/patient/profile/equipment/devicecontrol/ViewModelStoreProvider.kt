/*
 * Supplies the activity's view model store on request, so view models created through it are kept
 * for the activity's lifetime.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ViewModelStoreProvider(
    private val thisCreateViewModel: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return thisCreateViewModel.viewModelStore

    }

}

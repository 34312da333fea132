/*
 * Declares a view model typed to ScreenContract that takes its dependency graph from the
 * application-wide component unless one is passed in, plus a lifecycle factory for creating it.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.reorderinfo

import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.dorvedor.mon.presentation.ui.base.ScreenContract
import di.AppComponent
import viewmodel.BaseViewModel

class ReorderInfoViewModel(
    appComponent: AppComponent = RMONApplication.appComponent()
): BaseViewModel<ScreenContract>(
    ScreenContract::class.java,
    appComponent
) {
    companion object {
        val Factory = viewModelFactory {
            // Calls the no-argument constructor, so instances from this factory always use the
            // application component.
            initializer { ReorderInfoViewModel() }
        }
    }
}

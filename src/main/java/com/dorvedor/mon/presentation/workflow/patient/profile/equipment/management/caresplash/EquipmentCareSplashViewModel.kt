/*
 * Supplies the view model for the splash activity. It is a BaseViewModel over the plain
 * ScreenContract and adds no state or logic. The Factory builds it with the default argument, so
 * the application's component is read when the activity first asks for it.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.caresplash

import di.AppComponent
import base.BaseViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.dorvedor.mon.presentation.ui.base.ScreenContract

class EquipmentCareSplashViewModel(
    appComponent: AppComponent = RMONApplication.appComponent()
) : BaseViewModel<ScreenContract>(ScreenContract::class.java, appComponent) {

    companion object {
        val Factory: ViewModelProvider.Factory = viewModelFactory {
            initializer { EquipmentCareSplashViewModel() }
        }
    }
}

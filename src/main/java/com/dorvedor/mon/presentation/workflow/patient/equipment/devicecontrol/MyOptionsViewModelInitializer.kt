/*
 * Builds MyOptionsViewModel from CreationExtras, giving it a SavedStateHandle created from those
 * extras.
 */
package com.dorvedor.mon.presentation.workflow.patient.equipment.devicecontrol

import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras

val myOptionsViewModelInitializer: CreationExtras.() -> MyOptionsViewModel = {
    MyOptionsViewModel(createSavedStateHandle())
}

/*
 * Acts as the factory initializer for MyOptionsViewModel: every call builds a new instance with no
 * arguments, without reading the creation extras.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol

import androidx.lifecycle.viewmodel.CreationExtras

import kotlin.jvm.internal.Lambda

internal object MyOptionsViewModelFactoryInitializer : Lambda<MyOptionsViewModel>(1), Function1<CreationExtras, MyOptionsViewModel> {
    override fun invoke(initializer: CreationExtras): MyOptionsViewModel {
        return MyOptionsViewModel()
    }
}

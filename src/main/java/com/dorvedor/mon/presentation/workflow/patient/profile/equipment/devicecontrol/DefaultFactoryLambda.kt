/*
 * A single shared zero-argument function that returns ViewModelFactories.defaultFactory, reading
 * it anew on each call rather than capturing it.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol

import viewmodel.ViewModelFactories
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

object DefaultFactoryLambda : Lambda<ViewModelProvider.Factory>(0),
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = ViewModelFactories.defaultFactory
}

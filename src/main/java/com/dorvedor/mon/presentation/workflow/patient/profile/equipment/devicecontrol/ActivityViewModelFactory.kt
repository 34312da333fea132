/*
 * Wraps an activity as a function that returns its default view model factory, for APIs that take
 * a factory producer.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/** Provides the activity's default view model factory. */
class ActivityViewModelFactory(private val componentActivity: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = componentActivity.defaultViewModelProviderFactory
}

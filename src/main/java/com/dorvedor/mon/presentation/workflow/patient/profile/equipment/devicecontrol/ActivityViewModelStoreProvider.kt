/*
 * Wraps an activity as a function that returns its view model store; the store is read on each
 * call, not when the wrapper is built.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/** Provides the activity's view model store. */
class ActivityViewModelStoreProvider(private val componentActivity: ComponentActivity) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore = componentActivity.viewModelStore
}

/*
 * Holds the state the triage screens share: the patient journey handed in through saved state, and
 * the route currently chosen, which the fragment writes and the activity collects.
 */
package com.dorvedor.mon.presentation.workflow.authentication.patientregistration.devicetriage

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.dorvedor.mon.presentation.ui.base.BaseRepository
import com.dorvedor.mon.presentation.ui.base.BaseViewModel
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.dorvedor.remote.patient.model.RemotePatientJourney
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class DeviceTriageViewModel(
    savedState: SavedStateHandle
) : BaseViewModel<BaseRepository>(BaseRepository::class.java, RMONApplication.appComponent()) {

    companion object {
        val FACTORY: ViewModelProvider.Factory = viewModelFactory {
            // createSavedStateHandle seeds the handle with the owner's default arguments, which
            // for an activity are its intent extras.
            initializer { DeviceTriageViewModel(createSavedStateHandle()) }
        }
    }

    /**
     * Read once, at construction. It is null when the extras lack this key.
     */
    val patientJourney: RemotePatientJourney? =
        savedState["com.dorvedor.mon.presentation.workflow.authentication.patientregistration.patient_journey"]

    /**
     * The ordinals 0, 1 and 2 double as option values in DeviceTriageFragment, so reordering these
     * constants changes which screen each option opens.
     */
    enum class NavigationRoute {
        DeviceTriage,
        DeviceValidation,
        PatientRegistration
    }

    /**
     * Left mutable and public so both the fragment and the activity can write it, while routeFlow
     * gives readers a read-only view.
     */
    val routeState = MutableStateFlow(NavigationRoute.DeviceTriage)
    val routeFlow: StateFlow<NavigationRoute> = routeState.asStateFlow()
}

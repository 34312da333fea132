/*
 * Renders the triage choice screen in Compose and turns the user's pick into a route on the view
 * model it shares with the host activity. Option labels come from string resources and carry route
 * ordinals, and the activity, which collects the route, does the actual navigation.
 */
package com.dorvedor.mon.presentation.workflow.authentication.patientregistration.devicetriage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import com.dorvedor.mon.R
import com.dorvedor.mon.presentation.ui.base.contextOrNull
import kotlinx.collections.immutable.persistentMapOf
import com.dorvedor.mon.presentation.workflow.authentication.logScreenName
import theme.ComposeScaffold

class DeviceTriageFragment : Fragment() {

    // Shares the hosting activity's view model when attached, otherwise falls back to the fragment's own store
    private val viewModel: DeviceTriageViewModel by createViewModelLazy(
        DeviceTriageViewModel::class,
        { activity?.viewModelStore ?: viewModelStore },
        factoryProducer = { DeviceTriageViewModel.FACTORY }
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // When contextOrNull yields nothing, no view is built and null is returned.
        val context = contextOrNull() ?: return null

        return ComposeView(context).apply {
            // Each label maps to the ordinal of its route: DeviceValidation is 1 and
            // PatientRegistration is 2. The enum order must stay in step with these values, and
            // two equal labels would collapse into one entry.
            val routeOptions =
                persistentMapOf(
                    getString(R.string.device_triage_device_option_device_validation) to DeviceTriageViewModel.NavigationRoute.DeviceValidation.ordinal,
                    getString(R.string.device_triage_device_option_patient_registration) to DeviceTriageViewModel.NavigationRoute.PatientRegistration.ordinal
                )
            setContent {
                ComposeScaffold {
                    DeviceTriageScreen(
                        routeOptions = routeOptions,
                        onNavigate = { routeOption ->
                            viewModel.routeState.compareAndSet(
                                viewModel.routeState.value,
                                DeviceTriageViewModel.NavigationRoute.entries[routeOption]
                            )
                        }
                    )
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (activity != null) {
            viewModel.logScreenName(this)
        }
    }
}

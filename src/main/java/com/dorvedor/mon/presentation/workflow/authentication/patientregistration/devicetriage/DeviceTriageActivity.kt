/*
 * Hosts the device triage step of patient registration. It shows the triage fragment, watches the
 * route held by the view model it shares with that fragment, and opens either the device
 * validation screen or the patient registration screen when one is chosen. The fragment writes the
 * chosen route, this activity collects it, and onStart sets the route back to DeviceTriage so that
 * later choices are seen as changes.
 */
package com.dorvedor.mon.presentation.workflow.authentication.patientregistration.devicetriage

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.commit
import com.dorvedor.mon.R
import com.dorvedor.mon.presentation.ui.base.BaseActivity
import com.dorvedor.mon.presentation.workflow.authentication.patientregistration.createaccount.PatientRegistrationActivity
import com.dorvedor.mon.presentation.workflow.authentication.patientregistration.devicevalidation.DeviceValidationActivity
import com.dorvedor.mon.utils.Transition
import kotlinx.coroutines.flow.update
import com.dorvedor.mon.presentation.ui.base.BaseViewModel
import com.dorvedor.mon.presentation.ui.navigation.collectWhenStarted
import com.dorvedor.mon.presentation.ui.navigation.push

class DeviceTriageActivity : BaseActivity() {

    /**
     * Built through FACTORY, so its SavedStateHandle is seeded from this activity's intent extras.
     * DeviceTriageFragment asks the activity's store for the same class and so gets this same
     * instance.
     */
    private val viewModel by viewModels<DeviceTriageViewModel> { DeviceTriageViewModel.FACTORY }

    override val baseViewModel: BaseViewModel<*>
        get() = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_device_triage)

        toolbar?.visibility = View.GONE

        collectWhenStarted(viewModel.routeFlow) { route ->
            when (route) {
                DeviceTriageViewModel.NavigationRoute.PatientRegistration -> {
                    // The patient journey read from this activity's extras is passed on under the
                    // same key, so the next screen's view model can read it from its own saved
                    // state in the same way.
                    push(
                        Intent(this, PatientRegistrationActivity::class.java)
                            .putExtra(
                                "com.dorvedor.mon.presentation.workflow.authentication.patientregistration.patient_journey",
                                viewModel.patientJourney
                            ),
                        Transition.Push
                    )
                }
                DeviceTriageViewModel.NavigationRoute.DeviceValidation -> {
                    push(
                        Intent(this, DeviceValidationActivity::class.java)
                            .putExtra(
                                "com.dorvedor.mon.presentation.workflow.authentication.patientregistration.patient_journey",
                                viewModel.patientJourney
                            ),
                        Transition.Push
                    )
                }
                DeviceTriageViewModel.NavigationRoute.DeviceTriage -> {
                    // Runs for the initial DeviceTriage value and again on every start (the
                    // collection restarts); the fragment is added only while none is shown.
                    if (supportFragmentManager.findFragmentById(R.id.container) == null) supportFragmentManager.commit {
                        setReorderingAllowed(true)
                        setCustomAnimations(Transition.Push.enterAnim, Transition.Push.exitAnim, Transition.Push.closeEnterAnim, Transition.Push.closeExitAnim)
                        add(R.id.container, DeviceTriageFragment())
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // A StateFlow emits only when its value changes. Without this reset, a user who comes back
        // here and picks the same option again would leave the route unchanged, and nothing would
        // be pushed.
        viewModel.routeState.update { DeviceTriageViewModel.NavigationRoute.DeviceTriage }
    }

    override fun remakeServerCall() {
    }
}

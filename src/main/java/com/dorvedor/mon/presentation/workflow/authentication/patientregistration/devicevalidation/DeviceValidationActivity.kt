/*
 * Hosts the device validation flow. The view model's route LiveData decides which fragment fills
 * the container, or whether to move on to PatientRegistrationActivity or finish. A lifecycle-bound
 * collector turns the validator's results into loading, error and screen state. A successful
 * validation copies the machine details into uiState and navigates to Confirmation, which comes
 * back through the route observer. The view model is scoped to this activity, so fragments that
 * resolve it from this activity's store share its state, and back presses are handed to it.
 */
package com.dorvedor.mon.presentation.workflow.authentication.patientregistration.devicevalidation

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.dorvedor.mon.R
import com.dorvedor.mon.data.model.AnalyticsEvent
import com.dorvedor.mon.presentation.ui.base.BaseActivity
import com.dorvedor.mon.presentation.workflow.authentication.patientregistration.createaccount.PatientRegistrationActivity
import com.dorvedor.mon.utils.Transition
import com.dorvedor.mon.presentation.ui.base.BaseViewModel
import com.dorvedor.mon.presentation.ui.base.ErrorMessage
import com.dorvedor.mon.presentation.ui.navigation.ActivityLauncher
import com.dorvedor.mon.presentation.ui.navigation.finishWithTransition
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class DeviceValidationActivity : BaseActivity(), ValidationScreenController.Listener {

    /**
     * Scoped to this activity; fragments that look it up in the activity's view model store get
     * this same instance.
     */
    private val viewModel: DeviceValidationViewModel by viewModels { DeviceValidationViewModel.Factory }

    override val baseViewModel: BaseViewModel<*>
        get() = viewModel

    override fun onSoftKeyboardStateChange(isOpen: Boolean) {}

    override fun remakeServerCall() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_toolbar)
        registerOnBackPressHandler { onHandleBackPress() }
        // This is true only when the activity is recreated from saved state. It is cleared after
        // the first route emission, so only that first emission can be treated as a restore.
        var skipRestoredFragments = savedInstanceState != null
        viewModel.state.observe(this) { route ->
            val restoring = skipRestoredFragments
            skipRestoredFragments = false
            val currentActivity = this@DeviceValidationActivity
            when (route) {
                // The analytics params carry the patient journey only when one is set; otherwise
                // an empty map is sent.
                DeviceValidationViewModel.Route.Continue -> {
                    currentActivity.viewModel.logEvent(
                        event = AnalyticsEvent.CONFIRM_MACHINE_BUTTON_TAPPED,
                        params = currentActivity.viewModel.patientJourney?.let { journey ->
                            mapOf(AnalyticsEvent.Param.PATIENT_JOURNEY.paramName to journey.serializedName)
                        } ?: emptyMap()
                    )
                    // Carries the journey and the current text of both number fields to the
                    // registration screen under fully qualified keys.
                    val targetIntent = Intent(
                        currentActivity,
                        PatientRegistrationActivity::class.java
                    )
                        .putExtra(
                            "com.dorvedor.mon.presentation.workflow.authentication.patientregistration.patient_journey",
                            currentActivity.viewModel.patientJourney
                        )
                        .putExtra(
                            "com.dorvedor.mon.presentation.workflow.authentication.patientregistration.devicevalidation.serial_number",
                            currentActivity.viewModel.serialNumber.text.value
                        )
                        .putExtra(
                            "com.dorvedor.mon.presentation.workflow.authentication.patientregistration.devicevalidation.device_number",
                            currentActivity.viewModel.deviceNumber.text.value
                        )
                    ActivityLauncher.start(
                        currentActivity,
                        targetIntent,
                        Transition.Push
                    )
                }

                // Route.Exit only finishes this activity with the push transition; no result is
                // set.
                DeviceValidationViewModel.Route.Exit -> {
                    currentActivity.finishWithTransition(Transition.Push)
                }

                DeviceValidationViewModel.Route.Validation -> {
                    currentActivity.toolbar?.visibility = View.GONE
                    // Adds a new fragment unless this is the restore emission and the container
                    // already holds a DeviceValidationFragment. Example: after a rotation on this
                    // step, the fragment manager has already restored the fragment, so the first
                    // emission adds nothing and no duplicate is stacked.
                    if (!restoring || currentActivity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) !is DeviceValidationFragment) currentActivity.supportFragmentManager.beginTransaction().apply {
                        setReorderingAllowed(true)
                        add(
                            R.id.fragmentContainer,
                            DeviceValidationFragment(),
                            null
                        )
                        commit()
                    }
                }

                DeviceValidationViewModel.Route.Confirmation -> {
                    currentActivity.toolbar?.visibility = View.GONE
                    // Same restore check as the Validation route, keyed on
                    // DeviceConfirmationFragment.
                    if (!restoring || currentActivity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) !is DeviceConfirmationFragment) currentActivity.supportFragmentManager.beginTransaction().apply {
                        setReorderingAllowed(true)
                        add(
                            R.id.fragmentContainer,
                            DeviceConfirmationFragment(),
                            null
                        )
                        commit()
                    }
                }
            }
        }
        // Every error event shows the same generic error string; the event's payload is ignored.
        observeEvent(this, viewModel.errorEvent) { _ ->
            showPatientErrorDialog(ErrorMessage(message = getString(R.string.error)))
        }
        lifecycleScope.launch {
            // Collection runs only while the activity is at least STARTED. It is cancelled when
            // the activity stops and starts again with a new collect.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.deviceValidator.validationState.collect { value ->
                    val currentActivity = this@DeviceValidationActivity
                    when (value) {
                        is ValidationResult.Loading -> {
                            currentActivity.viewModel.setLoading(true)
                        }

                        is ValidationResult.Success -> {
                            currentActivity.viewModel.logEvent(
                                event = AnalyticsEvent.MACHINE_VALIDATION_SUCCESSFUL,
                                params = currentActivity.viewModel.patientJourney?.let { journey ->
                                    mapOf(AnalyticsEvent.Param.PATIENT_JOURNEY.paramName to journey.serializedName)
                                } ?: emptyMap()
                            )
                            currentActivity.viewModel.setLoading(false)
                            val body = value.response
                            // A null response or entity leaves the photo path, photo URL and name
                            // as empty strings rather than null.
                            currentActivity.viewModel.uiState.update {
                                it.copy(
                                    machinePhotoPath = body?.entity?.imagePath ?: "",
                                    machinePhotoUrl = body?.entity?.imageUrl ?: "",
                                    machineName = body?.entity?.localizedName ?: ""
                                )
                            }
                            currentActivity.viewModel.errorMessage.value = null
                            // Navigating to Confirmation re-enters the route observer above, which
                            // adds DeviceConfirmationFragment.
                            currentActivity.viewModel.navigate(DeviceValidationViewModel.Route.Confirmation)
                        }

                        is ValidationResult.Error -> {
                            // On failure the route stays where it is; only the validation, the
                            // loading flag and the error message change.
                            currentActivity.viewModel.resetValidation()
                            currentActivity.viewModel.setLoading(false)
                            currentActivity.viewModel.errorMessage.value = value.message
                        }

                        else -> {}
                    }
                }
            }
        }
        // Built with the fragment container and this activity as its Listener; both listener
        // callbacks are empty overrides here.
        ValidationScreenController(findViewById(R.id.fragmentContainer), this)
    }

    /**
     * The view model alone decides what back does here; any route it emits is handled by the
     * observer in onCreate.
     */
    override fun onHandleBackPress() {
        viewModel.handleBack()
    }
}

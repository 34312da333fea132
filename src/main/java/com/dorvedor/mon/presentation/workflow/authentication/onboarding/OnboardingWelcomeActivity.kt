/*
 * Renders the current onboarding step with Compose, and the view model decides which step follows.
 * Steps arrive on routeFlow and are copied into ScreenState, a second view model that also holds
 * the busy flag and the refusal text, so all three survive recreation. Steps that call the back
 * end go through submit, which moves on only when the call returns null. The finish step replaces
 * the task with the dashboard, and the sign-out dialog appears whenever the view model's dialog
 * state is SHOW.
 */
package com.dorvedor.mon.presentation.workflow.authentication.onboarding

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.dorvedor.mon.R
import com.dorvedor.mon.data.repository.base.SharedId
import com.dorvedor.mon.data.repository.shared.SessionRepository
import com.dorvedor.mon.presentation.ui.base.BaseActivity
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.dorvedor.mon.presentation.workflow.authentication.onboarding.OnboardingWelcomeActivityViewModel.LogoutDialogState
import com.dorvedor.mon.presentation.workflow.authentication.onboarding.OnboardingWelcomeActivityViewModel.OnboardingStep
import com.dorvedor.mon.presentation.workflow.patient.dashboard.cardui.DashboardActivity
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import theme.AppButton
import theme.ComposeScaffold

/**
 * The signed-in patient's onboarding, one step at a time as [OnboardingWelcomeActivityViewModel] routes
 * it (its steps from the onboarding_* extras); back goes to the view model, which may ask to sign out.
 * The finish opens the dashboard.
 */
class OnboardingWelcomeActivity : BaseActivity() {
    private val viewModel: OnboardingWelcomeActivityViewModel by viewModels { OnboardingWelcomeActivityViewModel.viewModelFactory }
    override val baseViewModel get() = viewModel

    /** The step shown, whether its call is under way, and its refusal: kept while the screen is made anew. */
    class ScreenState : ViewModel() {
        val step = MutableStateFlow<OnboardingStep?>(null)
        val busy = MutableStateFlow(false)
        val error = MutableStateFlow<Int?>(null)
    }

    private val screenState: ScreenState by viewModels()
    private val step get() = screenState.step
    private val busy get() = screenState.busy
    private val error get() = screenState.error

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ComposeView(this).apply {
            setContent {
                ComposeScaffold {
                    // The three flows are collected with the lifecycle, so the screen stops
                    // reading them while stopped.
                    val current by step.collectAsStateWithLifecycle()
                    val loading by busy.collectAsStateWithLifecycle()
                    val failure by error.collectAsStateWithLifecycle()
                    val dialog by viewModel.logoutDialogStateFlow.collectAsStateWithLifecycle()
                    // Nothing is drawn until the first route arrives.
                    current?.let { Step(it, loading, failure) }
                    if (dialog == LogoutDialogState.SHOW) SignOutDialog()
                }
            }
        })
        setToolbarTitle(R.string.onboarding_title)
        // Each new route clears the previous refusal before the step changes, so an error never
        // carries over to the next step. Collection runs in lifecycleScope and starts again after
        // recreation, while the last step stays visible from ScreenState.
        lifecycleScope.launch { viewModel.routeFlow.collect { error.value = null; step.value = it } }
    }

    /**
     * Back is handed entirely to the view model; the sign-out dialog appears when it sets its
     * state to SHOW.
     */
    override fun onHandleBackPress() = viewModel.onBackPressed()

    /** Runs a step's call to the back end; its refusal stays on the step, else the flow goes on. */
    private fun submit(call: suspend OnboardingWelcomeRepository.() -> Any?) {
        // Set before the launch, so the step's button shows loading straight away.
        busy.value = true
        // Runs in ScreenState's scope, not the activity's, so a rotation does not cancel a call
        // under way.
        screenState.viewModelScope.launch {
            // Any non-null return counts as a refusal; null means the back end accepted.
            val refused = viewModel.repository.call() != null
            busy.value = false
            // On refusal the step stays and shows the error. Otherwise the view model routes on,
            // and the new route clears the error.
            if (refused) error.value = R.string.onboarding_error_refused else viewModel.onNextClicked()
        }
    }

    private fun finishOnboarding() {
        // The task flags drop onboarding and anything under it from the back stack.
        startActivity(Intent(this, DashboardActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        finish()
    }

    @Composable
    private fun Step(step: OnboardingStep, loading: Boolean, failure: Int?) {
        Column(Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
            when (step) {
                // Steps without a back-end call move on directly through the view model.
                OnboardingStep.OnboardingWelcome -> {
                    Text(stringResource(R.string.onboarding_welcome_body))
                    AppButton(stringResource(R.string.onboarding_next), viewModel::onNextClicked, Modifier.fillMaxWidth(), testTag = "onboarding_next")
                }
                OnboardingStep.AdditionalRegistration -> {
                    // Kept as text so the fields accept any input. rememberSaveable keeps them
                    // across rotation while this step is shown.
                    var height by rememberSaveable { mutableStateOf("") }
                    var weight by rememberSaveable { mutableStateOf("") }
                    Text(stringResource(R.string.onboarding_additional_registration_body))
                    NumberField(height, { height = it }, R.string.onboarding_height, "onboarding_height")
                    NumberField(weight, { weight = it }, R.string.onboarding_weight, "onboarding_weight")
                    Failure(failure)
                    AppButton(stringResource(R.string.onboarding_next), {
                        // Text that is not a whole number is sent as 0. For example, "175" gives
                        // 175, while "" or "1.5" gives 0.
                        submit { submitAdditionalDetails(height.toIntOrNull() ?: 0, weight.toIntOrNull() ?: 0) }
                    }, Modifier.fillMaxWidth(), isLoading = loading, testTag = "onboarding_next")
                }
                OnboardingStep.HipaaPitch -> {
                    Text(stringResource(R.string.onboarding_hipaa_pitch_body))
                    AppButton(stringResource(R.string.onboarding_next), viewModel::onNextClicked, Modifier.fillMaxWidth(), testTag = "onboarding_next")
                }
                OnboardingStep.HipaaConsent -> {
                    // The URL from the view model is formatted into the consent text.
                    Text(stringResource(R.string.onboarding_hipaa_consent_body, viewModel.hipaaContentUrl))
                    Failure(failure)
                    AppButton(stringResource(R.string.onboarding_hipaa_accept), { submit { submitHipaaConsent() } },
                        Modifier.fillMaxWidth(), isLoading = loading, testTag = "onboarding_next")
                }
                // Done leaves onboarding without asking the view model.
                OnboardingStep.Finish -> {
                    Text(stringResource(R.string.onboarding_finish_body))
                    AppButton(stringResource(R.string.onboarding_done), ::finishOnboarding, Modifier.fillMaxWidth(), testTag = "onboarding_next")
                }
            }
        }
    }

    @Composable
    private fun NumberField(value: String, onValue: (String) -> Unit, label: Int, tag: String) =
        OutlinedTextField(value, onValue, Modifier.fillMaxWidth().testTag(tag), label = { Text(stringResource(label)) },
            singleLine = true, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number))

    @Composable
    private fun Failure(failure: Int?) {
        // failure is a string resource id; null draws nothing.
        failure?.let { Text(stringResource(it), color = MaterialTheme.colorScheme.error, modifier = Modifier.testTag("onboarding_error")) }
    }

    @Composable
    private fun SignOutDialog() = AlertDialog(
        onDismissRequest = viewModel::onLogoutDialogDismissed,
        text = { Text(stringResource(R.string.onboarding_sign_out_question)) },
        confirmButton = {
            TextButton({
                // The logout runs in the activity's lifecycleScope.
                val session = RMONApplication.appComponent().sharedRepository(SharedId.LOGGED_OUT) as SessionRepository
                lifecycleScope.launch { session.logout() }
            }, Modifier.testTag("onboarding_sign_out")) { Text(stringResource(R.string.onboarding_sign_out)) }
        },
        dismissButton = { TextButton(viewModel::onLogoutDialogDismissed) { Text(stringResource(R.string.onboarding_stay)) } },
    )
}

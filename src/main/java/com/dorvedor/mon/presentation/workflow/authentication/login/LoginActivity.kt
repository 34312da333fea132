/*
 * Shows the Compose sign-in form, passes its input to the view model, and acts on the LOGIN_OK
 * event by choosing where the signed-in patient goes. The open onboarding steps decide the path: a
 * pre-therapy patient runs them through the post-auth contract, and others through the onboarding
 * screen. With no steps left, the dashboard opens. Every exit replaces the whole task.
 */
package com.dorvedor.mon.presentation.workflow.authentication.login

import theme.ComposeScaffold
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dorvedor.mon.R
import com.dorvedor.mon.presentation.ui.base.BaseActivity
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.dorvedor.mon.presentation.ui.navigation.collectWhenStarted
import com.dorvedor.mon.presentation.ui.navigation.push
import com.dorvedor.mon.presentation.workflow.authentication.forgotpassword.ForgotPasswordActivity
import com.dorvedor.mon.presentation.workflow.authentication.onboarding.OnboardingWelcomeActivity
import com.dorvedor.mon.presentation.workflow.authentication.onboarding.OnboardingWelcomeRepository
import com.dorvedor.mon.utils.Transition
import com.dorvedor.mon.presentation.workflow.patient.dashboard.cardui.DashboardActivity
import com.dorvedor.mon.data.repository.base.SharedId
import com.dorvedor.mon.data.repository.shared.SessionRepository
import com.dorvedor.onboarding.postauth.ui.PostAuthRepository
import com.dorvedor.onboarding.postauth.ui.PostAuthResultContract
import androidx.lifecycle.lifecycleScope
import completion.CompletionState
import kotlinx.coroutines.launch

/**
 * The sign-in screen, reached from the welcome screen; a signed-in patient goes on to the onboarding steps still open
 * (a pre-therapy patient's in PostAuthActivity: completed they lead to the dashboard, else the patient is signed out), else to the dashboard.
 */
class LoginActivity : BaseActivity() {
    private val viewModel: LoginViewModel by viewModels { LoginViewModel.Factory }
    private val postAuth = registerForActivityResult(PostAuthResultContract()) { state ->
        if (state == CompletionState.COMPLETE) open(Intent(this, DashboardActivity::class.java))
        else lifecycleScope.launch { (RMONApplication.appComponent().sharedRepository(SharedId.LOGGED_OUT) as SessionRepository).logout() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ComposeView(this).apply {
            setContent { ComposeScaffold {
                val uiState by viewModel.uiState.collectAsStateWithLifecycle()
                // Sign-in goes straight to the view model. Forgot-password pushes the reset screen
                // on top, so this screen stays below it.
                LoginScreen(uiState, viewModel::login) { push(Intent(this@LoginActivity, ForgotPasswordActivity::class.java), Transition.Push) }
            } }
        })
        setToolbarTitle(R.string.login_title)
        // Only LOGIN_OK is acted on; the SEND_LOGIN_REQUEST event passes through unhandled.
        collectWhenStarted(viewModel.events) { event ->
            if (event == LoginEvent.LOGIN_OK) {
                val onboarding = OnboardingWelcomeRepository(RMONApplication.appComponent()).openSteps()
                // Because of the && short circuit, isPreTherapy is only checked when steps remain.
                // The labelled return ends this event's handling, so the open call below is not
                // reached for a pre-therapy patient.
                if (onboarding != null && PostAuthRepository(RMONApplication.appComponent()).isPreTherapy()) return@collectWhenStarted postAuth.launch(onboarding)
                // Remaining steps travel as extras to the onboarding screen; when there are none,
                // the patient goes straight to the dashboard.
                open(onboarding?.let { Intent(this, OnboardingWelcomeActivity::class.java).putExtras(it) } ?: Intent(this, DashboardActivity::class.java))
            }
        }
    }

    private fun open(next: Intent) {
        // NEW_TASK with CLEAR_TASK empties the back stack, so back cannot return to sign-in.
        startActivity(next.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        finish()
    }
}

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
import com.dorvedor.mon.presentation.ui.navigation.collectWhenStarted
import com.dorvedor.mon.presentation.ui.navigation.push
import com.dorvedor.mon.presentation.workflow.authentication.forgotpassword.ForgotPasswordActivity
import com.dorvedor.mon.utils.Transition
import com.dorvedor.mon.presentation.workflow.patient.dashboard.cardui.DashboardActivity

/** The sign-in screen, reached from the welcome screen; a signed-in patient goes on to the dashboard. */
class LoginActivity : BaseActivity() {
    private val viewModel: LoginViewModel by viewModels { LoginViewModel.Factory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ComposeView(this).apply {
            setContent { ComposeScaffold {
                val uiState by viewModel.uiState.collectAsStateWithLifecycle()
                LoginScreen(uiState, viewModel::login) { push(Intent(this@LoginActivity, ForgotPasswordActivity::class.java), Transition.Push) }
            } }
        })
        setToolbarTitle(R.string.login_title)
        collectWhenStarted(viewModel.events) { event ->
            if (event == LoginEvent.LOGIN_OK) {
                startActivity(Intent(this, DashboardActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
                finish()
            }
        }
    }
}

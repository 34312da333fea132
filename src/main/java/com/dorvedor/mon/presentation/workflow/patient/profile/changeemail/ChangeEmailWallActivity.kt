/*
 * Shows the wall after a change of e-mail, driven by ChangeEmailWallViewModel. The view model is
 * first filled from the launching intent, and the Compose screen then reflects its requestState.
 * The resend button calls resendChangeEmailLink, while the done button and system back both call
 * onComplete. Its event is observed here and restarts the app at LaunchActivity.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.changeemail

import theme.ComposeScaffold
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dorvedor.mon.R
import com.dorvedor.mon.presentation.ui.base.BaseActivity
import com.dorvedor.mon.presentation.workflow.authentication.launch.LaunchActivity
import com.dorvedor.presentation.UiState

/**
 * After a change of e-mail the patient is signed out to this wall: it names the new address, sends
 * the confirmation link again, and goes on to the start to sign in with the confirmed address.
 */
class ChangeEmailWallActivity : BaseActivity() {
    /**
     * Created through the view model's Factory, so the same instance is kept across configuration
     * changes of the activity.
     */
    private val viewModel: ChangeEmailWallViewModel by viewModels { ChangeEmailWallViewModel.Factory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the intent cannot initialize the view model, the activity closes before any content
        // or observer is set up.
        if (!viewModel.initFromIntent(intent)) return finish()
        setContentView(ComposeView(this).apply {
            setContent { ComposeScaffold {
                // Collected with the lifecycle, so updates pause while the activity is below
                // STARTED.
                val state by viewModel.requestState.collectAsStateWithLifecycle()
                Column(Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
                    Text(stringResource(R.string.change_email_wall_message, viewModel.newEmail.orEmpty()))
                    // Error shows its message in the error color and Success confirms the resend;
                    // loading and any other state add no text.
                    when (val current = state) {
                        is UiState.Error -> Text(current.message.orEmpty(), color = MaterialTheme.colorScheme.error, modifier = Modifier.testTag("change_email_wall_error"))
                        is UiState.Success -> Text(stringResource(R.string.change_email_wall_resent), modifier = Modifier.testTag("change_email_wall_resent"))
                        else -> Unit
                    }
                    // While loading, the spinner takes the resend button's place, so a second
                    // resend cannot be started during a request.
                    if (state == UiState.Loading) {
                        CircularProgressIndicator()
                    } else {
                        OutlinedButton(onClick = viewModel::resendChangeEmailLink, modifier = Modifier.fillMaxWidth().testTag("change_email_wall_resend")) {
                            Text(stringResource(R.string.change_email_wall_resend))
                        }
                    }
                    Button(onClick = viewModel::onComplete, modifier = Modifier.fillMaxWidth()) {
                        Text(stringResource(R.string.change_email_wall_done))
                    }
                }
            } }
        })
        setToolbarTitle(R.string.change_email_wall_title)
        // Any event restarts at LaunchActivity in a fresh task, since NEW_TASK plus CLEAR_TASK
        // drop the whole back stack, so the earlier signed-in screens cannot be returned to.
        viewModel.event.observe(this) {
            startActivity(Intent(this, LaunchActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
            finish()
        }
    }

    /**
     * Back goes through onComplete instead of just closing, so back and the done button end the
     * same way.
     */
    override fun onHandleBackPress() = viewModel.onComplete()
}

/*
 * Renders the activation e-mail screen from the repository's progress: a message with the address,
 * the outcome of the last resend, and two buttons. Resend is handled by the view model. The done
 * button posts a DONE event, and the observed event sends the patient to the launcher in a fresh
 * task. The address is copied from the EXTRA_EMAIL extra onto the view model before the first
 * composition reads it.
 */
package com.dorvedor.mon.presentation.workflow.authentication.activationemail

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
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.lifecycle.asFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dorvedor.mon.R
import com.dorvedor.mon.presentation.ui.base.BaseActivity
import com.dorvedor.mon.presentation.workflow.authentication.launch.LaunchActivity
import theme.ComposeScaffold

/** Tells the newly registered patient to open the activation link sent to their e-mail, and sends it again on request. */
class ActivationEmailActivity : BaseActivity() {
    private val viewModel: ActivationEmailViewModel by viewModels()
    override val baseViewModel get() = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read again on every creation, including after rotation. A missing extra leaves an empty
        // address in the message.
        viewModel.email = intent.getStringExtra(EXTRA_EMAIL).orEmpty()
        setContentView(ComposeView(this).apply {
            setContent {
                // remember keeps one flow across recompositions instead of building a new one each
                // time. The state is null until the first value arrives, and the when below treats
                // that like "no answer yet".
                val progress by remember { viewModel.repository.progress.asFlow() }.collectAsState(null)
                ComposeScaffold {
                    Column(Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
                        Text(stringResource(R.string.activation_email_message, viewModel.email))
                        val response = progress?.response
                        // Loading wins over any earlier answer. With no answer at all, as in the
                        // repository's initial state, nothing is shown between the message and the
                        // buttons.
                        when {
                            progress?.isLoading == true -> CircularProgressIndicator()
                            response?.isSuccessful == true -> Text(stringResource(R.string.activation_email_resent), modifier = Modifier.testTag("activation_email_resent"))
                            // Any answer that is not successful lands here, including the -1 error
                            // the repository builds when its request throws.
                            response != null -> Text(stringResource(R.string.activation_email_error), color = MaterialTheme.colorScheme.error, modifier = Modifier.testTag("activation_email_error"))
                        }
                        // Disabled while a resend is under way, so a second tap cannot start
                        // another request.
                        OutlinedButton(onClick = viewModel::sendActivationEmail, enabled = progress?.isLoading != true, modifier = Modifier.fillMaxWidth().testTag("activation_email_resend")) {
                            Text(stringResource(R.string.activation_email_resend))
                        }
                        // The button only raises the event; the observer below does the
                        // navigation.
                        Button(onClick = { viewModel.events.notify(ActivationEmailViewModel.Event.DONE) }, modifier = Modifier.fillMaxWidth()) {
                            Text(stringResource(R.string.activation_email_done))
                        }
                    }
                }
            }
        })
        setToolbarTitle(R.string.activation_email_title)
        viewModel.events.observe(this) {
            // The event's value is not checked, so any event restarts at the launcher. NEW_TASK
            // with CLEAR_TASK removes this screen and everything under it from the back stack.
            startActivity(Intent(this, LaunchActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
            finish()
        }
    }

    companion object {
        const val EXTRA_EMAIL = "com.dorvedor.mon.ui.signin.email"
    }
}

/*
 * Lets the patient type a new e-mail address twice and submit it, with a Compose screen over the
 * view model. The text fields keep their own saveable state and copy every edit into the view
 * model before asking it to revalidate, so the view model's fields and the button's enabled state
 * follow the screen. The request state drives the error text and the progress indicator. Success
 * is handled in a collector outside composition, so the sign-out runs once per emission rather
 * than on every recomposition.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.changeemail

import theme.ComposeScaffold
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.asFlow
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dorvedor.mon.R
import com.dorvedor.mon.presentation.ui.base.BaseActivity
import com.dorvedor.mon.presentation.ui.navigation.collectWhenStarted
import com.dorvedor.presentation.UiState

/** The change of the patient's e-mail address: the new address twice; a change signs out to the wall. */
class ChangeEmailActivity : BaseActivity() {
    private val viewModel: ChangeEmailViewModel by viewModels { ChangeEmailViewModel.Factory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ComposeView(this).apply {
            setContent { ComposeScaffold {
                // collectAsStateWithLifecycle stops collecting while the activity is stopped and
                // resumes from the current value.
                val state by viewModel.requestState.collectAsStateWithLifecycle()
                // currentUserEmail and areFieldsValid are LiveData turned into flows; remember
                // keeps the same flow across recompositions so collection is not restarted, and ''
                // and false show until the first value arrives.
                val current by remember { viewModel.currentUserEmail.asFlow() }.collectAsState("")
                val valid by remember { viewModel.areFieldsValid.asFlow() }.collectAsState(false)
                // Seeded from the view model, and rememberSaveable keeps typed text across
                // recreation; the view model field is written on every change so both hold the
                // same text.
                var newEmail by rememberSaveable { mutableStateOf(viewModel.newEmail) }
                var confirmEmail by rememberSaveable { mutableStateOf(viewModel.confirmEmail) }
                Column(Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
                    Text(stringResource(R.string.change_email_current, current))
                    OutlinedTextField(
                        value = newEmail,
                        onValueChange = { newEmail = it; viewModel.newEmail = it; viewModel.checkFieldsValid() },
                        label = { Text(stringResource(R.string.change_email_new)) },
                        singleLine = true,
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
                        modifier = Modifier.fillMaxWidth().testTag("change_email_new")
                    )
                    OutlinedTextField(
                        value = confirmEmail,
                        onValueChange = { confirmEmail = it; viewModel.confirmEmail = it; viewModel.checkFieldsValid() },
                        label = { Text(stringResource(R.string.change_email_confirm)) },
                        singleLine = true,
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
                        modifier = Modifier.fillMaxWidth().testTag("change_email_confirm")
                    )
                    (state as? UiState.Error)?.let {
                        // A null message shows as empty text.
                        Text(it.message.orEmpty(), color = MaterialTheme.colorScheme.error, modifier = Modifier.testTag("change_email_error"))
                    }
                    // While loading, the button is replaced by a spinner, so the request cannot be
                    // sent a second time meanwhile.
                    if (state == UiState.Loading) {
                        CircularProgressIndicator()
                    } else {
                        // Disabled until the view model reports both fields valid.
                        Button(onClick = viewModel::updateEmailAddress, enabled = valid, modifier = Modifier.fillMaxWidth().testTag("change_email_submit")) {
                            Text(stringResource(R.string.change_email_submit))
                        }
                    }
                }
            } }
        })
        setToolbarTitle(R.string.change_email_title)
        // On success the returned data, or an empty string when it is null, goes to
        // logoutToChangeEmailWall together with the application context, which outlives this
        // activity.
        collectWhenStarted(viewModel.requestState) { state ->
            if (state is UiState.Success) viewModel.logoutToChangeEmailWall(applicationContext, state.data.orEmpty())
        }
    }
}

/*
 * Shows a new patient's account form and moves on once the back end has registered the account.
 * The activity hosts RegistrationForm in a ComposeView and feeds it the view model's state. The
 * form keeps the typed text itself and passes it to register only when the button is pressed. A
 * separate collector, active while the activity is started, watches for Registered and opens the
 * activation e-mail screen with the address.
 */
package com.dorvedor.mon.presentation.workflow.authentication.patientregistration.createaccount

import android.content.Intent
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
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dorvedor.mon.R
import com.dorvedor.mon.presentation.ui.base.BaseActivity
import com.dorvedor.mon.presentation.ui.navigation.collectWhenStarted
import com.dorvedor.mon.presentation.ui.navigation.push
import com.dorvedor.mon.presentation.workflow.authentication.activationemail.ActivationEmailActivity
import com.dorvedor.mon.utils.Transition
import theme.ComposeScaffold

/** The new patient's account, after the machine triage; a registered patient is told to activate it by e-mail. */
class PatientRegistrationActivity : BaseActivity() {
    /**
     * The view model is scoped to this activity, so its state survives rotation. The factory lets
     * it read the intent's extras through its SavedStateHandle.
     */
    private val viewModel: PatientRegistrationViewModel by viewModels { PatientRegistrationViewModel.Factory }
    override val baseViewModel get() = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ComposeView(this).apply {
            setContent {
                val state by viewModel.state.collectAsStateWithLifecycle()
                // The form recomposes on every state change. register is passed as a function
                // reference, so the form holds no link to the view model itself.
                ComposeScaffold { RegistrationForm(state, viewModel::register) }
            }
        })
        setToolbarTitle(R.string.registration_title)
        // Navigation runs in this collector, not in the composable, so recomposing the form never
        // starts the activation screen.
        collectWhenStarted(viewModel.state) { state ->
            if (state is PatientRegistrationViewModel.State.Registered) {
                push(Intent(this, ActivationEmailActivity::class.java).putExtra(ActivationEmailActivity.EXTRA_EMAIL, state.email), Transition.Push)
                // Finishing drops the form from the back stack, so pressing back on the e-mail
                // screen does not return to an already registered form.
                finish()
            }
        }
    }
}

@Composable
private fun RegistrationForm(state: PatientRegistrationViewModel.State, onRegister: (email: String, firstName: String, lastName: String) -> Unit) {
    // rememberSaveable keeps the typed text across rotation and process recreation; the view model
    // sees the text only on submit.
    var email by rememberSaveable { mutableStateOf("") }
    var firstName by rememberSaveable { mutableStateOf("") }
    var lastName by rememberSaveable { mutableStateOf("") }
    Column(Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        OutlinedTextField(email, { email = it }, Modifier.fillMaxWidth().testTag("registration_email"), label = { Text(stringResource(R.string.login_email)) },
            singleLine = true, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email))
        OutlinedTextField(firstName, { firstName = it }, Modifier.fillMaxWidth().testTag("registration_first_name"), label = { Text(stringResource(R.string.registration_first_name)) }, singleLine = true)
        OutlinedTextField(lastName, { lastName = it }, Modifier.fillMaxWidth().testTag("registration_last_name"), label = { Text(stringResource(R.string.registration_last_name)) }, singleLine = true)
        (state as? PatientRegistrationViewModel.State.Error)?.let {
            // The error stays shown until the next submit changes the state; editing a field does
            // not clear it.
            Text(stringResource(it.message), color = MaterialTheme.colorScheme.error, modifier = Modifier.testTag("registration_error"))
        }
        // While a request runs, a spinner replaces the button, so this form cannot send a second
        // register.
        if (state == PatientRegistrationViewModel.State.Loading) {
            CircularProgressIndicator()
        } else {
            Button(onClick = { onRegister(email, firstName, lastName) }, modifier = Modifier.fillMaxWidth().testTag("registration_submit")) {
                Text(stringResource(R.string.registration_submit))
            }
        }
    }
}

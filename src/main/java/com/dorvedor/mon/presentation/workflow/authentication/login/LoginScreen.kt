/*
 * Holds the typed e-mail and password itself and renders everything else from uiState: the error
 * line, then either a spinner or the sign-in button. The raw input goes to onSignIn on a tap;
 * trimming and the empty-field check happen in the view model. Each control carries a test tag for
 * UI tests.
 */
package com.dorvedor.mon.presentation.workflow.authentication.login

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
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import com.dorvedor.mon.R

/** The sign-in form: e-mail, password, the sign-in button and the error of the last try. */
@Composable
fun LoginScreen(uiState: LoginViewModel.UiState, onSignIn: (email: String, password: String) -> Unit, onForgotPassword: () -> Unit) {
    // rememberSaveable keeps both fields across rotation and activity recreation. The values stay
    // in this composable until the button hands them on.
    var email by rememberSaveable { mutableStateOf("") }
    var password by rememberSaveable { mutableStateOf("") }
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Text(stringResource(R.string.login_title), style = MaterialTheme.typography.headlineSmall)
        OutlinedTextField(
            value = email,
            onValueChange = { email = it },
            label = { Text(stringResource(R.string.login_email)) },
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
            modifier = Modifier.fillMaxWidth().testTag("login_email")
        )
        OutlinedTextField(
            value = password,
            onValueChange = { password = it },
            label = { Text(stringResource(R.string.login_password)) },
            singleLine = true,
            visualTransformation = PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
            modifier = Modifier.fillMaxWidth().testTag("login_password")
        )
        // error is a string resource id; null hides the line.
        uiState.error?.let {
            Text(stringResource(it), color = MaterialTheme.colorScheme.error, modifier = Modifier.testTag("login_error"))
        }
        // The button is replaced by the spinner, not just disabled, so no second sign-in can be
        // sent while a request runs.
        if (uiState.isLoading) {
            CircularProgressIndicator()
        } else {
            Button(onClick = { onSignIn(email, password) }, modifier = Modifier.fillMaxWidth().testTag("login_sign_in")) {
                Text(stringResource(R.string.login_sign_in))
            }
        }
        // Stays available during loading, so the patient can leave for the reset screen at any
        // time.
        TextButton(onClick = onForgotPassword, modifier = Modifier.testTag("login_forgot_password")) {
            Text(stringResource(R.string.login_forgot_password))
        }
    }
}

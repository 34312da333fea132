/*
 * Compose screen showing the app name, a welcome message and two full-width buttons, centred
 * vertically inside 24dp padding. Taps go straight to WelcomeViewModel, which turns them into
 * one-shot events for whoever collects them. The screen holds no state of its own, so it redraws
 * only from its string resources.
 */
package com.dorvedor.mon.presentation.workflow.authentication.welcome

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dorvedor.mon.R

/** The first screen of a signed-out patient: what the app is, and the way to sign in. */
@Composable
fun WelcomeScreen(viewModel: WelcomeViewModel) {
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(stringResource(R.string.app_name), style = MaterialTheme.typography.headlineMedium)
        Spacer(Modifier.height(8.dp))
        Text(stringResource(R.string.welcome_message), style = MaterialTheme.typography.bodyLarge)
        Spacer(Modifier.height(32.dp))
        // Method references keep the screen free of navigation, because it only reports the tap.
        Button(onClick = viewModel::onSignInClicked, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.welcome_sign_in))
        }
        Spacer(Modifier.height(8.dp))
        // The outlined style gives account creation less weight than the filled sign-in button
        // above it.
        OutlinedButton(onClick = viewModel::onCreateAccountClicked, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.welcome_create_account))
        }
    }
}

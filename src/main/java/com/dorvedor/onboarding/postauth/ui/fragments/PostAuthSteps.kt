/*
 * Shared building blocks for the post-sign-in step fragments. Each fragment returns stepView with
 * a Compose body, reaches its host activity through navigator, and lays itself out with
 * PostAuthStep. Steps that call the back end use SubmittingStep, which keeps the busy and error
 * state itself and runs the step's continuation only when the call returns no error.
 */
package com.dorvedor.onboarding.postauth.ui.fragments

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import com.dorvedor.mon.R
import com.dorvedor.onboarding.postauth.ui.fragments.hipaaconsent.PostAuthNavigator
import com.dorvedor.remote.patient.error.RemoteErrorType
import kotlinx.coroutines.launch
import theme.AppButton
import theme.AppTheme
import theme.ButtonVariant
import theme.EquipmentVariant

/** The step's host, which moves the flow on. */
val Fragment.navigator: PostAuthNavigator get() = requireActivity() as PostAuthNavigator

/** A step's view: its Compose content in the app's theme. */
fun Fragment.stepView(content: @Composable () -> Unit) = ComposeView(requireContext()).apply {
    // Every step is themed with the light equipment variant, whatever the rest of the app uses.
    setContent { AppTheme(variant = EquipmentVariant.LIGHT) { content() } }
}

/** A step: its text, its fields, the refusal of its last call, and its primary and optional secondary buttons. */
@Composable
fun PostAuthStep(
    body: String,
    primary: Pair<String, () -> Unit>,
    secondary: Pair<String, () -> Unit>? = null,
    loading: Boolean = false,
    error: Int? = null,
    fields: @Composable ColumnScope.() -> Unit = {},
) = Column(Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
    // Fixed order: text, fields, error, primary button, then the optional outlined secondary
    // button.
    Text(body)
    fields()
    // The error is a string resource id, resolved here; null hides the line.
    error?.let { Text(stringResource(it), color = MaterialTheme.colorScheme.error, modifier = Modifier.testTag("postauth_error")) }
    AppButton(primary.first, primary.second, Modifier.fillMaxWidth(), isLoading = loading, testTag = "postauth_primary")
    secondary?.let { AppButton(it.first, it.second, Modifier.fillMaxWidth(), ButtonVariant.OUTLINE, testTag = "postauth_secondary") }
}

/**
 * A single-line outlined field labelled from a string resource; number only switches the keyboard,
 * so the value stays a raw string for the caller to parse.
 */
@Composable
fun PostAuthTextField(value: String, onValue: (String) -> Unit, label: Int, tag: String, number: Boolean = false) =
    OutlinedTextField(value, onValue, Modifier.fillMaxWidth().testTag(tag), label = { Text(stringResource(label)) }, singleLine = true,
        keyboardOptions = KeyboardOptions(keyboardType = if (number) KeyboardType.Number else KeyboardType.Text))

/** A step whose primary button sends [call] to the back end: its refusal stays on the step, else [taken] runs. */
@Composable
fun SubmittingStep(
    body: String,
    primary: String,
    call: suspend () -> RemoteErrorType?,
    taken: suspend () -> Unit,
    secondary: Pair<String, () -> Unit>? = null,
    fields: @Composable ColumnScope.() -> Unit = {},
) {
    val scope = rememberCoroutineScope()
    // Both survive recomposition but not recreation, so a rotated screen loses a shown error.
    var busy by remember { mutableStateOf(false) }
    var error by remember { mutableStateOf<Int?>(null) }
    PostAuthStep(body, primary to {
        // Set before launching so the primary button shows loading at once.
        busy = true
        scope.launch {
            // Only null counts as taken; any error type, e.g. ERROR_GENERAL, shows the same
            // refused message.
            val refused = call() != null
            busy = false
            // A success clears an earlier error before the continuation runs.
            error = if (refused) R.string.postauth_error_refused else null
            // The scope belongs to the composition, so leaving the step cancels a pending call
            // before taken can run.
            if (!refused) taken()
        }
    }, secondary, busy, error, fields)
}

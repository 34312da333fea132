/*
 * Connects the activation-code step to ActivationCodeViewModel. A factory builds that model from
 * the application's component. ActivationCodeLazy draws the step from its UI state and hands the
 * typed code to a submit callback. ActivationCodeEventFactory turns the model's events into
 * navigation on the fragment's host.
 */
package com.dorvedor.onboarding.postauth.ui.fragments.activationcode

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dorvedor.mon.R
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.dorvedor.onboarding.postauth.ui.fragments.PostAuthStep
import com.dorvedor.onboarding.postauth.ui.fragments.PostAuthTextField
import com.dorvedor.onboarding.postauth.ui.fragments.hipaaconsent.PostAuthNavigator
import unnamed.ActivationCodeUiState
import unnamed.ActivationCodeViewModel

class ActivationCodeViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = ActivationCodeViewModel(RMONApplication.appComponent()) as T
}

/** The activation-code step: the code field, its refusal, and the button that sends it. */
class ActivationCodeLazy(private val fragment: ActivationCodeFragment) {
    @Composable
    fun Content(uiState: ActivationCodeUiState?, submit: (String) -> Unit) {
        // Saveable, so the typed code survives recreation.
        var code by rememberSaveable { mutableStateOf("") }
        // A null uiState shows neither loading nor an error.
        PostAuthStep(
            body = stringResource(R.string.postauth_activation_code_body),
            primary = stringResource(R.string.onboarding_next) to { submit(code) },
            loading = uiState?.loading == true,
            error = uiState?.error,
        ) {
            PostAuthTextField(code, { code = it }, R.string.postauth_activation_code_label, "postauth_activation_code")
        }
    }
}

/** A taken code moves the flow on to its next step. */
class ActivationCodeEventFactory(private val fragment: ActivationCodeFragment) {
    /**
     * Exhaustive over Event, so a new event type will not compile until it is handled here.
     */
    fun handle(event: ActivationCodeViewModel.Event) = when (event) {
        // Validated is the only event, and it goes on exactly like a Next press.
        ActivationCodeViewModel.Event.Validated -> (fragment.requireActivity() as PostAuthNavigator).onPrimaryAction()
    }
}

/*
 * Steps the post-sign-in flow through a filtered list of Step values and reports how it ended.
 * step holds the current screen and is mirrored into the saved-state handle, so the flow resumes
 * at the same step after process recreation. completion stays null until the flow ends. The
 * fragments reach this model through the activity scope, and the consent step records
 * consentRequired after its call.
 */
package com.dorvedor.onboarding.postauth.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.Companion.APPLICATION_KEY
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.dorvedor.mon.R
import com.dorvedor.mon.presentation.ui.base.AppComponent
import com.dorvedor.mon.presentation.ui.base.BaseViewModel
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import completion.CompletionState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/**
 * The pre-therapy patient's steps after sign-in, in the order of [Step]; the height and weight only when
 * the sign-in found them open (the onboarding_additional_registration_required extra). Back past the first
 * step, or on from the new-account wall, cancels; the accepted consent completes (PostAuthActivity).
 */
class PostAuthViewModel(appComponent: AppComponent, private val savedStateHandle: SavedStateHandle, val flowTitle: String?) :
    BaseViewModel<PostAuthRepository>(PostAuthRepository::class.java, appComponent) {

    enum class Step { ActivationCode, HipaaPitch, AdditionalDetails, HipaaConsent, NewAccountRequired }

    /**
     * Built once from the launch extras: AdditionalDetails stays only when the extra is true, so
     * by default the list is ActivationCode, HipaaPitch, HipaaConsent, NewAccountRequired.
     */
    private val steps = Step.entries.filter {
        it != Step.AdditionalDetails || savedStateHandle["onboarding_additional_registration_required"] ?: false
    }

    /**
     * Resumes from the saved step if there is one, else starts at the activation code.
     */
    val step = MutableStateFlow(savedStateHandle["postauth_step"] ?: Step.ActivationCode)
    val destination: StateFlow<Step> get() = step
    val completion = MutableStateFlow<CompletionState?>(null)
    val result: StateFlow<CompletionState?> get() = completion

    /** Whether the back end still asks for the HIPAA consent after the patient accepted it. */
    var consentRequired = false

    val flowComplete: Boolean get() = completion.value == CompletionState.COMPLETE
    val flowState: Step get() = step.value

    fun continueFlow() = move(1)

    fun goBack() = move(-1)

    private fun move(by: Int) {
        // A neighbour in the filtered list, or null at either end: going back from ActivationCode
        // asks for index -1 and gets null.
        val next = steps.getOrNull(steps.indexOf(step.value) + by)
        // Running off either end, or moving in any direction from NewAccountRequired, ends the
        // flow as CANCELLED instead of changing the step.
        if (next == null || step.value == Step.NewAccountRequired) {
            completion.update { CompletionState.CANCELLED }
        } else {
            step.update { next }
            // Saved alongside the flow update so that recreation returns to this step.
            savedStateHandle["postauth_step"] = next
        }
    }

    companion object {
        val Factory: ViewModelProvider.Factory = viewModelFactory {
            initializer {
                // The title comes from the application's resources; it is null only when the
                // extras carry no application.
                PostAuthViewModel(RMONApplication.appComponent(), createSavedStateHandle(), this[APPLICATION_KEY]?.getString(R.string.postauth_title))
            }
        }
    }
}

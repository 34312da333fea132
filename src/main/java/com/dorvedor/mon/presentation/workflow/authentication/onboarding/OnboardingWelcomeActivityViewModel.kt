/*
 * Drives a linear onboarding flow whose steps are built once from three saved-state flags, with
 * Finish always last. The current step is held privately, and each change is pushed into a
 * buffered channel that the UI collects as routeFlow, starting with the first step at
 * construction. Next walks the step list in order. Back either returns from consent to pitch or
 * raises a logout dialog through a state flow that the UI later marks dismissed.
 */
package com.dorvedor.mon.presentation.workflow.authentication.onboarding

import com.dorvedor.mon.data.analytics.AnalyticsFeature
import com.dorvedor.mon.data.analytics.AnalyticsParam
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.dorvedor.mon.data.repository.base.defaultSharedIds
import com.dorvedor.mon.presentation.ui.base.BaseViewModel
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class OnboardingWelcomeActivityViewModel(savedStateHandle: SavedStateHandle) :
    BaseViewModel<OnboardingWelcomeRepository>(
        OnboardingWelcomeRepository::class.java, RMONApplication.appComponent(),
        *defaultSharedIds(),
    ) {

    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main.immediate

    private val surveyRequired: Boolean = savedStateHandle["onboarding_survey_required"] ?: false
    private val additionalRegistrationRequired: Boolean =
        savedStateHandle["onboarding_additional_registration_required"] ?: false
    private val isConsentTypeHipaa: Boolean =
        savedStateHandle["onboarding_is_consent_type_hipaa"] ?: false

    /**
     * List order is navigation order, and Finish is always appended, so the list is never empty
     * and steps.first() cannot throw. Example: survey false, registration true and HIPAA true give
     * AdditionalRegistration, HipaaPitch, HipaaConsent, Finish, so stepCount is 4.
     */
    private val steps = buildList<OnboardingStep> {
        if (surveyRequired) add(OnboardingStep.OnboardingWelcome)
        if (additionalRegistrationRequired) add(OnboardingStep.AdditionalRegistration)
        if (isConsentTypeHipaa) {
            add(OnboardingStep.HipaaPitch)
            add(OnboardingStep.HipaaConsent)
        }
        add(OnboardingStep.Finish)
    }

    val hipaaContentUrl: String = savedStateHandle["onboarding_hipaa_content_url"] ?: ""

    sealed interface OnboardingStep {
        data object OnboardingWelcome : OnboardingStep
        data object AdditionalRegistration : OnboardingStep
        data object HipaaPitch : OnboardingStep
        data object HipaaConsent : OnboardingStep
        data object Finish : OnboardingStep
    }

    enum class LogoutDialogState {
        NONE, SHOW, DISMISS
    }

    private var currentStep: OnboardingStep = steps.first()

    /**
     * Buffered so that sends do not suspend while no collector is active; receiveAsFlow hands each
     * route to only one collector.
     */
    private val routeChannel = Channel<OnboardingStep>(Channel.BUFFERED)
    val routeFlow = routeChannel.receiveAsFlow()

    private val logoutDialogState = MutableStateFlow(LogoutDialogState.NONE)
    val logoutDialogStateFlow = logoutDialogState.asStateFlow()

    val stepCount by lazy { steps.size }

    init {
        emitRoute(currentStep)
    }

    private fun emitRoute(step: OnboardingStep) {
        // currentStep changes synchronously, before the send is launched, so back and next logic
        // sees the new step even if the route is not yet delivered.
        currentStep = step
        viewModelScope.launch(mainDispatcher) { routeChannel.send(step) }
    }

    /**
     * OnboardingWelcome and Finish ignore back; AdditionalRegistration and HipaaPitch ask the user
     * to confirm logout instead of leaving.
     */
    fun onBackPressed() {
        when (currentStep) {
            OnboardingStep.AdditionalRegistration -> {
                logoutDialogState.update { LogoutDialogState.SHOW }
            }

            OnboardingStep.HipaaPitch -> {
                logEvent(
                    "consent_screen_close_pressed",
                    mapOf(
                        AnalyticsParam.FEATURE.paramName to AnalyticsFeature.ONBOARDING.featureName
                    )
                )
                logoutDialogState.update { LogoutDialogState.SHOW }
            }

            OnboardingStep.HipaaConsent -> emitRoute(OnboardingStep.HipaaPitch)
            OnboardingStep.OnboardingWelcome, OnboardingStep.Finish -> Unit
        }
    }

    fun onLogoutDialogDismissed() = logoutDialogState.update { LogoutDialogState.DISMISS }

    /**
     * Example: with steps HipaaPitch, HipaaConsent, Finish and the current step HipaaPitch, index
     * is 0, so next is HipaaConsent.
     */
    fun onNextClicked() {
        if (currentStep == OnboardingStep.Finish) return
        val index = steps.indexOf(currentStep)
        // Past the last step the flow falls back to Finish
        val next = steps.getOrNull(index + 1) ?: OnboardingStep.Finish
        emitRoute(next)
    }

    companion object {
        val viewModelFactory: ViewModelProvider.Factory = viewModelFactory {
            initializer {
                OnboardingWelcomeActivityViewModel(
                    createSavedStateHandle()
                )
            }
        }
    }
}

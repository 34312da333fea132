/*
 * Runs a multi-step flow made of a Compose host from the layout and a fragment container that
 * shows one fragment for each PostAuthViewModel.Step. The activity observes two view model flows.
 * destination swaps the matching fragment into the container, and result turns a completion state
 * into an activity result and finishes. As a PostAuthNavigator passed to the Compose content, it
 * forwards most callbacks to the view model's continueFlow or goBack, while onAcceptSuccess
 * updates step or completion itself. The flow state is registered with StateRegistry on every
 * start.
 */
package com.dorvedor.onboarding.postauth.ui

import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import com.dorvedor.onboarding.postauth.R
import com.dorvedor.onboarding.postauth.ui.fragments.activationcode.ActivationCodeFragment
import com.dorvedor.onboarding.postauth.ui.fragments.additionaldetails.AdditionalDetailsFragment
import com.dorvedor.onboarding.postauth.ui.fragments.hipaaconsent.HipaaConsentFragment
import com.dorvedor.onboarding.postauth.ui.fragments.hipaaconsent.PostAuthNavigator
import com.dorvedor.onboarding.postauth.ui.fragments.hipaapitch.HipaaPitchFragment
import com.dorvedor.onboarding.postauth.ui.fragments.newaccountrequired.NewAccountRequiredFragment
import completion.CompletionState
import flows.FlowObserver
import kotlinx.coroutines.flow.update
import registry.StateRegistry
import theme.AppTheme
import theme.EquipmentVariant
import tracking.Analytics

class PostAuthActivity : AppCompatActivity(R.layout.activity_postauth), PostAuthNavigator {

    private val viewModel: PostAuthViewModel by viewModels(
        factoryProducer = { PostAuthViewModel.Factory }
    )

    private val analytics by lazy { application?.let { Analytics.from(it)?.analytics() } }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        // Back goes to the view model's goBack; because the callback stays enabled, the system
        // never finishes the activity on back by itself.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    viewModel.goBack()
                }
            }
        )

        // Compose host
        val composeView = findViewById<ComposeView>(R.id.compose_view)!!
        // The layout must contain a ComposeView with this id, or the not-null assertion above
        // throws during onCreate.
        composeView.setContent {
            AppTheme(variant = EquipmentVariant.LIGHT) {
                PostAuthContent(
                    navigator = this,
                )
            }
        }

        // Collect result
        FlowObserver.observe(this, viewModel.result) { state ->
            if (state == null) return@observe

            // A null state means no result yet and is skipped. COMPLETE gives RESULT_OK, and
            // CANCELLED and UNKNOWN both give RESULT_CANCELED.
            val code = when (state) {
                CompletionState.COMPLETE -> RESULT_OK
                CompletionState.CANCELLED, CompletionState.UNKNOWN -> RESULT_CANCELED
            }

            // The completion state itself travels as the extra, so the caller can tell CANCELLED
            // from UNKNOWN even though both share one result code.
            val data = Intent().putExtra(PostAuthResultContract.RESULT_KEY, state)
            setResult(code, data)
            finish()
        }

        // Collect destination
        FlowObserver.observe(this, viewModel.destination) { dest ->
            val fragmentClass = when (dest) {
                PostAuthViewModel.Step.ActivationCode -> ActivationCodeFragment::class.java
                PostAuthViewModel.Step.HipaaPitch -> HipaaPitchFragment::class.java
                PostAuthViewModel.Step.AdditionalDetails -> AdditionalDetailsFragment::class.java
                PostAuthViewModel.Step.HipaaConsent -> HipaaConsentFragment::class.java
                PostAuthViewModel.Step.NewAccountRequired -> NewAccountRequiredFragment::class.java
            }

            // The fragment manager is searched first, so a restored or already shown fragment is
            // reused instead of rebuilt. The match is on the exact class, so a subclass would not
            // count.
            var fragment = supportFragmentManager.fragments.find { it.javaClass == fragmentClass }
            if (fragment == null) {
                // This when and the class lookup above must list the same steps; a new step needs
                // a branch in both.
                fragment = when (dest) {
                    PostAuthViewModel.Step.ActivationCode -> ActivationCodeFragment()
                    PostAuthViewModel.Step.HipaaPitch -> HipaaPitchFragment()
                    PostAuthViewModel.Step.AdditionalDetails -> AdditionalDetailsFragment()
                    PostAuthViewModel.Step.HipaaConsent -> HipaaConsentFragment()
                    PostAuthViewModel.Step.NewAccountRequired -> NewAccountRequiredFragment()
                }
            }

            // replace removes whatever the container holds. commit is asynchronous and throws if
            // the activity's state has already been saved.
            supportFragmentManager.beginTransaction()
                .setReorderingAllowed(true)
                .replace(R.id.fragment_container_view, fragment, null)
                .commit()
        }
    }

    override fun onStart() {
        super.onStart()
        // The registry is given a lambda, so it reads flowState when it needs it rather than a
        // copy taken at start.
        StateRegistry.register(this) { viewModel.flowState }
    }

    // NAVIGATION
    override fun onAcceptSuccess() {
        // Only acts while the current step is HipaaConsent. With consentRequired true it moves to
        // NewAccountRequired, otherwise it marks completion COMPLETE; at any other step, such as
        // HipaaPitch, the call does nothing.
        viewModel.run {
            if (step.value != PostAuthViewModel.Step.HipaaConsent) return@run
            if (consentRequired)
                step.update { PostAuthViewModel.Step.NewAccountRequired }
            else
                completion.update { CompletionState.COMPLETE }
        }
    }

    override fun onPrimaryAction() {
        viewModel.continueFlow()
    }

    /**
     * The secondary action advances the flow exactly as the primary one does.
     */
    override fun onSecondaryAction() = viewModel.continueFlow()

    override fun onBackAction() = viewModel.goBack()

    /**
     * Dismissal has no effect on the flow.
     */
    override fun onDismiss() {}

    override fun getFlowTitle(): String {
        // A null title becomes an empty string, so callers always get a non-null value.
        return viewModel.flowTitle ?: ""
    }

    override fun isFlowComplete(): Boolean {
        return viewModel.flowComplete
    }
}

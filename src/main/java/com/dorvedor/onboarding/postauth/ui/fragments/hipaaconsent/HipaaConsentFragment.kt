/*
 * Asks for the HIPAA consent. Accept submits it through the shared view model's repository and,
 * once it is taken, reads the consent status back before telling the host. Decline goes straight
 * to the host's secondary action without calling the back end.
 */
package com.dorvedor.onboarding.postauth.ui.fragments.hipaaconsent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.dorvedor.mon.R
import com.dorvedor.onboarding.postauth.ui.PostAuthViewModel
import com.dorvedor.onboarding.postauth.ui.fragments.SubmittingStep
import com.dorvedor.onboarding.postauth.ui.fragments.navigator
import com.dorvedor.onboarding.postauth.ui.fragments.stepView

/** The HIPAA consent: accepting sends it and reads back whether the back end still asks for it; declining goes on. */
class HipaaConsentFragment : Fragment() {
    private val viewModel: PostAuthViewModel by activityViewModels { PostAuthViewModel.Factory }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = stepView {
        SubmittingStep(
            stringResource(R.string.postauth_hipaa_consent_body), stringResource(R.string.onboarding_hipaa_accept),
            { viewModel.repository.submitHipaaConsent() },
            {
                // Stored before onAcceptSuccess so the host can read it when deciding what
                // follows; this second query runs only after the submit succeeded.
                viewModel.consentRequired = viewModel.repository.hipaaConsentRequired()
                navigator.onAcceptSuccess()
            },
            secondary = stringResource(R.string.postauth_hipaa_decline) to navigator::onSecondaryAction,
        )
    }
}

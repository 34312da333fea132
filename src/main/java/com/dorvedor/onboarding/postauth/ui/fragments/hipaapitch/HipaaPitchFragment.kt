/*
 * Explains the HIPAA consent before it is asked for; Next calls the host's primary action, and
 * nothing is sent to the back end.
 */
package com.dorvedor.onboarding.postauth.ui.fragments.hipaapitch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import com.dorvedor.mon.R
import com.dorvedor.onboarding.postauth.ui.fragments.PostAuthStep
import com.dorvedor.onboarding.postauth.ui.fragments.navigator
import com.dorvedor.onboarding.postauth.ui.fragments.stepView

/** Why the HIPAA consent is asked for. */
class HipaaPitchFragment : Fragment() {
    /**
     * No secondary button and no fields, only the body text and Next.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = stepView {
        PostAuthStep(stringResource(R.string.onboarding_hipaa_pitch_body), stringResource(R.string.onboarding_next) to navigator::onPrimaryAction)
    }
}

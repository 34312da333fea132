/*
 * Shows that the account cannot continue and offers a Done button wired to the host's primary
 * action.
 */
package com.dorvedor.onboarding.postauth.ui.fragments.newaccountrequired

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import com.dorvedor.mon.R
import com.dorvedor.onboarding.postauth.ui.fragments.PostAuthStep
import com.dorvedor.onboarding.postauth.ui.fragments.navigator
import com.dorvedor.onboarding.postauth.ui.fragments.stepView

/** Without the HIPAA consent the account cannot go on: the flow ends here. */
class NewAccountRequiredFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = stepView {
        // In PostAuthViewModel.move, any move from NewAccountRequired ends the flow as CANCELLED
        // rather than stepping on.
        PostAuthStep(stringResource(R.string.postauth_new_account_body), stringResource(R.string.onboarding_done) to navigator::onPrimaryAction)
    }
}

/*
 * Collects height and weight in two numeric fields and sends them through the repository of the
 * activity's shared PostAuthViewModel. Once the back end takes them, the host moves to the next
 * step; a refusal keeps the fields and shows the error.
 */
package com.dorvedor.onboarding.postauth.ui.fragments.additionaldetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.dorvedor.mon.R
import com.dorvedor.onboarding.postauth.ui.PostAuthViewModel
import com.dorvedor.onboarding.postauth.ui.fragments.PostAuthTextField
import com.dorvedor.onboarding.postauth.ui.fragments.SubmittingStep
import com.dorvedor.onboarding.postauth.ui.fragments.navigator
import com.dorvedor.onboarding.postauth.ui.fragments.stepView

/** The registration's height and weight, sent to the back end. */
class AdditionalDetailsFragment : Fragment() {
    /**
     * Activity-scoped, so it is the same instance that the other steps and the host see.
     */
    private val viewModel: PostAuthViewModel by activityViewModels { PostAuthViewModel.Factory }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = stepView {
        var height by rememberSaveable { mutableStateOf("") }
        var weight by rememberSaveable { mutableStateOf("") }
        SubmittingStep(
            stringResource(R.string.onboarding_additional_registration_body), stringResource(R.string.onboarding_next),
            { viewModel.repository.submitAdditionalDetails(height.toIntOrNull() ?: 0, weight.toIntOrNull() ?: 0) },
            { navigator.onPrimaryAction() },
        ) {
            PostAuthTextField(height, { height = it }, R.string.onboarding_height, "postauth_height", number = true)
            PostAuthTextField(weight, { weight = it }, R.string.onboarding_weight, "postauth_weight", number = true)
        }
    }
}

/*
 * Shows the device confirmation step as Compose content inside a fragment. The fragment reads and
 * drives the same DeviceValidationViewModel as the activity hosting it. It logs the screen name
 * each time it resumes while attached to an activity.
 */
package com.dorvedor.mon.presentation.workflow.authentication.patientregistration.devicevalidation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import com.dorvedor.mon.presentation.ui.base.contextOrNull
import com.dorvedor.mon.presentation.workflow.authentication.logScreenName
import theme.ComposeScaffold
import androidx.lifecycle.ViewModelProvider.Factory as ViewModelFactory

class DeviceConfirmationFragment : Fragment() {

    lateinit var viewModelFactory: ViewModelFactory

    // Uses the hosting activity's store when attached, so the view model is shared with it
    private val viewModel: DeviceValidationViewModel by createViewModelLazy(
        DeviceValidationViewModel::class,
        { activity?.viewModelStore ?: viewModelStore },
        factoryProducer = { DeviceValidationViewModel.Factory },
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // If contextOrNull() gives null, the let block is skipped and onCreateView returns null,
        // leaving the fragment with no view.
        return contextOrNull()?.let { composeContext ->
            ComposeView(composeContext).apply {
                setContent {
                    ComposeScaffold {
                        ConfirmationContent(viewModel = viewModel)
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The view model is resolved against the activity's store when one is attached, so logging
        // is skipped while activity is null.
        if (activity != null) {
            viewModel.logScreenName(target = this)
        }
    }
}

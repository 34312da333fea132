package com.dorvedor.mon.presentation.workflow.authentication.patientregistration.devicevalidation

import compose.ComposeScaffold
import logging.FileLogger
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import com.dorvedor.mon.common.log.AppFileLog
import com.dorvedor.mon.data.controller.ScreenNameRegistry
import com.dorvedor.mon.presentation.ui.base.FragmentContexts

class DeviceValidationFragment : Fragment() {

    // shared with the host activity when attached, otherwise scoped to this fragment
    private val viewModel: DeviceValidationViewModel by ViewModelLazy(
        DeviceValidationViewModel::class,
        { activity?.viewModelStore ?: viewModelStore },
        { DeviceValidationViewModel.factory },
        { defaultViewModelCreationExtras },
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // A host other than DeviceValidationActivity is only logged, and the fragment stays
        // attached; the toolbar is then left as it is.
        val hostActivity = context as? DeviceValidationActivity
        if (hostActivity == null) {
            FileLogger.log(
                false,
                AppFileLog.LogType.MissedImpl,
                "Host activity must be DeviceValidationActivity but found: ${context::class.java.simpleName}",
            )
            return
        } else {
            // getToolbar() may return null, in which case nothing is hidden.
            hostActivity.getToolbar()?.visibility = View.GONE
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // If no context is available, no view is created and the fragment has no UI.
        return FragmentContexts.safeContext(this)?.let {
            ComposeView(it).apply {
                setContent {
                    // Both states read as null until their LiveData first emits; each later change
                    // recomposes the content.
                    val scanUiState = this@DeviceValidationFragment.currentViewModel().scanUiState.observeAsState()
                    val validationState = this@DeviceValidationFragment.currentViewModel().validationState.observeAsState()
                    ComposeScaffold {
                        DeviceValidationContent(this@DeviceValidationFragment, validationState, scanUiState)
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Screen-name logging is skipped while detached from an activity.
        if (activity == null) {
            return
        }

        currentViewModel().logScreenName(this, ScreenNameRegistry.screenParameters)
    }

    internal fun currentViewModel(): DeviceValidationViewModel {
        return viewModel
    }
}

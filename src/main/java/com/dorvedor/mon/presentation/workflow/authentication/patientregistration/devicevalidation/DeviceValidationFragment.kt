/*
 * Shows the device validation screen as Compose content inside a fragment. On attach it hides the
 * toolbar of its DeviceValidationActivity host, or writes a missing-implementation log entry when
 * the host is some other activity. The view model is created lazily by the delegate below, and its
 * uiState is collected as Compose state and passed to DeviceValidationContent. On each resume the
 * screen name is logged through the view model.
 */
package com.dorvedor.mon.presentation.workflow.authentication.patientregistration.devicevalidation

import theme.ComposeScaffold
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import com.dorvedor.mon.common.log.AppFileLog
import com.dorvedor.mon.presentation.ui.base.contextOrNull
import com.dorvedor.mon.presentation.workflow.authentication.logScreenName

class DeviceValidationFragment : Fragment() {

    // shared with the host activity when attached, otherwise scoped to this fragment
    private val viewModel: DeviceValidationViewModel by ViewModelLazy(
        DeviceValidationViewModel::class,
        { activity?.viewModelStore ?: viewModelStore },
        { DeviceValidationViewModel.Factory },
        { defaultViewModelCreationExtras },
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The safe cast gives null for any other host, so the fragment still attaches and the
        // toolbar is not changed.
        val hostActivity = context as? DeviceValidationActivity
        if (hostActivity == null) {
            AppFileLog.log(
                AppFileLog.LogType.MissedImpl,
                "Host activity must be DeviceValidationActivity but found: ${context::class.java.simpleName}",
            )
            return
        } else {
            hostActivity.toolbar?.visibility = View.GONE
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // When contextOrNull() returns null, onCreateView returns null and the fragment has no
        // view.
        return contextOrNull()?.let {
            ComposeView(it).apply {
                setContent {
                    // Each change of the state recomposes the content.
                    val validationState = this@DeviceValidationFragment.currentViewModel().uiState.collectAsState()
                    ComposeScaffold {
                        DeviceValidationContent(this@DeviceValidationFragment, validationState)
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Skips the screen-name logging while the fragment has no activity.
        if (activity == null) {
            return
        }

        currentViewModel().logScreenName(this)
    }

    /**
     * Gives code in the same module the lazily created view model; the first call creates it in
     * the store chosen by the lazy producer.
     */
    internal fun currentViewModel(): DeviceValidationViewModel {
        return viewModel
    }
}

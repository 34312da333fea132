/*
 * Shows the activation code screen as Compose content inside a fragment. ActivationCodeViewModel
 * emits UI state on uiStateUpdates, and the fragment copies each emission into Compose state.
 * ActivationCodeLazy renders that state, and its submit callback goes back to
 * submitActivationCode. One-off view model events are observed once the view exists and passed to
 * ActivationCodeEventFactory. Each resume tracks an analytics screen view.
 */
package com.dorvedor.onboarding.postauth.ui.fragments.activationcode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.dorvedor.mon.common.log.AppFileLog
import com.dorvedor.mon.common.log.LogUtils
import com.dorvedor.mon.data.controller.ScreenNameRegistry
import com.dorvedor.onboarding.postauth.ui.sleeptestforpretherapy.ResetCountdownComposables
import unnamed.ActivationCodeUiState
import unnamed.ActivationCodeViewModel
import unnamed.ScreenNameProvider
import unnamed.observeEvent

class ActivationCodeFragment : Fragment() {

    private val viewModel: ActivationCodeViewModel by viewModels<ActivationCodeViewModel> { ActivationCodeViewModelFactory() }
    /**
     * Scoped to the activity, so this instance is shared with other fragments of the same
     * activity.
     */
    private val sharedViewModel: ResetCountdownComposables by activityViewModels<ResetCountdownComposables>()

    /**
     * Both helpers are built on first use and receive this fragment.
     */
    private val contentFactory by lazy { ActivationCodeLazy(this) }
    private val eventFactory by lazy { ActivationCodeEventFactory(this) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // Stays null until the first emission arrives, so Content is first called with a
                // null state.
                val uiState = remember { mutableStateOf<ActivationCodeUiState?>(null) }
                // Mirrors every update emitted by the view model into the Compose state
                LaunchedEffect(Unit) {
                    viewModel.uiStateUpdates.collect { uiState.value = it }
                }
                contentFactory.Content(uiState.value, viewModel::submitActivationCode)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val model = viewModel
        // Parameters are built for the view model's fixed ANALYTICS_SCREEN value.
        val params: Map<String, String> = model.analyticsParams.forScreen(ActivationCodeViewModel.ANALYTICS_SCREEN)
        // The fragment's own screen name wins; otherwise it is looked up by class name
        val fragment: Any = this
        val screenName = if (fragment is ScreenNameProvider) {
            fragment.screenName()
        } else {
            ScreenNameRegistry.screenNames["ActivationCodeFragment"]?.name
        }
        // When no name is found, this logs a MissedImpl entry and tracking is skipped rather than
        // sent with a null name.
        LogUtils.check(screenName != null, AppFileLog.LogType.MissedImpl, "Screen name not found for " + "ActivationCodeFragment")
        if (screenName != null) {
            model.analytics.trackScreen(params, screenName, "ActivationCodeFragment")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Events are observed with this fragment as owner, and each one is handed to eventFactory.
        observeEvent(this, viewModel.events) { event -> eventFactory.handle(event) }
    }
}

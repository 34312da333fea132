/*
 * Dashboard tab fragment. It draws the repository's dashboard state and the therapy card with
 * Compose, and refreshes the cards on every resume. It runs each action handler the ViewModel
 * emits against the host activity. Card button taps go to the ViewModel's CardActionHandler, which
 * decides whether an action is emitted.
 */
package com.dorvedor.mon.presentation.workflow.patient.dashboard.cardui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.dorvedor.mon.data.model.dashboard.card.handler.ActionHandler
import com.dorvedor.mon.data.model.dashboard.card.handler.DismissActionHandler
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.dorvedor.mon.presentation.ui.navigation.collectWhenStarted
import com.dorvedor.presentation.toUiState
import kotlinx.coroutines.launch
import theme.ComposeScaffold

/** The dashboard tab's content: the therapy card and the patient's cards, read again on every return. */
class DashboardFragment : Fragment() {
    /**
     * The ViewModel is scoped to this fragment, not shared with the activity.
     */
    private val viewModel: DashboardViewModel by viewModels { DashboardViewModel.viewModelFactory }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                ComposeScaffold {
                    val state by viewModel.repository.dashboardUpdates.collectAsStateWithLifecycle()
                    val therapyCard by viewModel.therapyCardFlow.collectAsStateWithLifecycle()
                    DashboardScreen(state.toUiState(), therapyCard, viewModel.cardActionHandler::onButton)
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each emitted action is run as an ActionHandler inside the host activity. Nothing runs
        // once the fragment is detached.
        viewLifecycleOwner.collectWhenStarted(viewModel.actions) { handler ->
            val activity = activity ?: return@collectWhenStarted
            (handler as ActionHandler).handleActionInActivity(activity, RMONApplication.appComponent().analyticsReporter) {
                // Only a dismissal reports back to the ViewModel, with its dismiss id and no
                // metadata.
                if (handler is DismissActionHandler) viewModel.onCardDismissed(handler.dismissId, null)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // lifecycleScope belongs to the fragment, so a refresh started here is cancelled when the
        // fragment is destroyed, not when its view is.
        lifecycleScope.launch { viewModel.repository.refreshCards() }
    }
}

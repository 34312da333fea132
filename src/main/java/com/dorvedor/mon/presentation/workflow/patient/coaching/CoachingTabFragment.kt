/*
 * Coaching tab fragment hosting a Compose screen. It shares a CoachingViewModel with its activity
 * and reloads it on every resume. It renders the UiState as the equipment lines, the dated
 * timeline and the remaining library. A tap on an entry comes back to open, which chooses the web
 * view or the video handler by the entry's type.
 */
package com.dorvedor.mon.presentation.workflow.patient.coaching

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.dorvedor.mon.R
import com.dorvedor.mon.data.model.dashboard.card.handler.VideoActionHandler
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.dorvedor.mon.presentation.workflow.patient.dashboard.cardui.PostLoginWebViewActivity
import com.dorvedor.mon.utils.Transition
import com.dorvedor.presentation.UiState
import theme.ComposeScaffold
import theme.LoadingText

/** The coaching tab's content: the patient's equipment, the coaching timeline and the rest of the library. */
class CoachingTabFragment : Fragment() {
    /**
     * The ViewModel is scoped to the activity, so the loaded state outlives the fragment's view
     * and stays with the activity.
     */
    private val viewModel: CoachingViewModel by activityViewModels { viewModelFactory { initializer(CoachingViewModelInitializer) } }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                ComposeScaffold {
                    val state by viewModel.coaching.collectAsStateWithLifecycle()
                    // open is passed as the tap callback, so the screen itself never starts
                    // activities.
                    CoachingTabScreen(state, ::open)
                }
            }
        }

    override fun onResume() {
        super.onResume()
        // load sets Loading before it fetches, so every return to the tab shows the loading text
        // until the new answer arrives.
        viewModel.load()
    }

    /** A web page opens in the web view; a video needs the video service's player. */
    private fun open(entry: CoachingViewModel.Entry) {
        // A fragment that is detached from its activity ignores the tap.
        val activity = activity ?: return
        // Only the exact type "html" opens a web page. Every other type is treated as a video and
        // uses videoId.
        if (entry.type == "html") {
            PostLoginWebViewActivity.newIntent(entry.url, null, entry.title, Transition.Push, entry.analyticsScreenName).startActivity(activity)
        } else {
            // The completion callback is empty, so the fragment does nothing after the handler
            // finishes.
            VideoActionHandler(entry.videoId, null).handleActionInActivity(activity, RMONApplication.appComponent().analyticsReporter) {}
        }
    }
}

@Composable
fun CoachingTabScreen(state: UiState<CoachingViewModel.Coaching>, onOpen: (CoachingViewModel.Entry) -> Unit) {
    // Idle and Loading both fall through to the loading text. Error shows its message, or nothing
    // when the message is null.
    when (state) {
        is UiState.Success -> Column(
            Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp).testTag("CoachingTabTimelineListTestTag"),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // A success without data draws an empty column.
            val coaching = state.data ?: return@Column
            coaching.machine?.let { Text(stringResource(R.string.coaching_machine, it)) }
            coaching.mask?.let { Text(stringResource(R.string.coaching_mask, it)) }
            Text(stringResource(R.string.coaching_timeline), style = MaterialTheme.typography.titleLarge)
            coaching.timeline.forEach { Entry(it, onOpen) }
            // The library heading appears only when some entries remain outside the timeline.
            if (coaching.library.isNotEmpty()) Text(stringResource(R.string.coaching_library), style = MaterialTheme.typography.titleLarge)
            coaching.library.forEach { Entry(it, onOpen) }
        }
        is UiState.Error -> Text(state.message.orEmpty(), Modifier.padding(16.dp))
        else -> LoadingText(Modifier.padding(32.dp))
    }
}

@Composable
private fun Entry(entry: CoachingViewModel.Entry, onOpen: (CoachingViewModel.Entry) -> Unit) =
    ElevatedCard(Modifier.fillMaxWidth().clickable { onOpen(entry) }.testTag("coaching_${entry.id}")) {
        Column(Modifier.padding(16.dp)) {
            // Library entries are built without a date, so only timeline cards show one.
            entry.date?.let { Text(it, style = MaterialTheme.typography.labelMedium) }
            Text(entry.title, style = MaterialTheme.typography.titleMedium)
            entry.description?.let { Text(it) }
        }
    }

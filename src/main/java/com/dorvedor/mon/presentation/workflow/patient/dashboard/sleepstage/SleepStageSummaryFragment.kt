/*
 * Shows the sleep stage summary in Compose and reloads its data each time the fragment resumes. In
 * onResume the code reads the view model's selected date, or the current date when none is set. It
 * then starts loadSleepStages on the view model's own scope and dispatcher.
 */
package com.dorvedor.mon.presentation.workflow.patient.dashboard.sleepstage

import theme.ComposeScaffold
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.viewModelScope
import java.util.Date
import kotlinx.coroutines.launch

class SleepStageSummaryFragment : Fragment() {

    // Shared with the host activity when attached, otherwise scoped to this fragment
    private val viewModel: SleepStageSummaryViewModel by ViewModelLazy(
        SleepStageSummaryViewModel::class,
        { activity?.viewModelStore ?: viewModelStore },
        { SleepStageSummaryViewModel.Factory },
        { defaultViewModelCreationExtras }
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // requireContext throws if the fragment is not attached.
        return ComposeView(requireContext()).apply {
            setContent {
                ComposeScaffold {
                    SleepStageSummaryScreen(viewModel)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val date = viewModel.selectedDate ?: Date()
        // The load runs on viewModelScope, so pausing this fragment does not cancel it, and every
        // resume starts a further load.
        viewModel.viewModelScope.launch(viewModel.dispatcher) { viewModel.loadSleepStages(date) }
    }
}

/*
 * Shows the year-end sheet for a card's narrative screens and starts loading them.
 */
package com.dorvedor.mon.data.model.dashboard.card.handler

import android.app.Activity
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.dorvedor.mon.data.analytics.AnalyticsReporter
import com.dorvedor.mon.presentation.workflow.patient.yearendwrapped.LaunchSource
import com.dorvedor.mon.presentation.workflow.patient.yearendwrapped.YearEndWrappedFragment
import kotlinx.coroutines.launch
import yearend.YearEndViewModel
import yearend.loadYearEnd

/** Opens the narrative screens of [narrativeScreensId] in the year-end sheet over the Activity. */
class NarrativeScreensActionHandler(val narrativeScreensId: String) : ActionHandler {
    override fun handleActionInActivity(activity: Activity, analyticsReporter: AnalyticsReporter?, onActivityUpdateCompleted: () -> Unit) {
        // With any Activity other than a FragmentActivity the action does nothing, and the
        // callback never runs.
        val host = activity as? FragmentActivity ?: return
        // Scoped to the host Activity, so taps in the same Activity share one view model.
        val viewModel = ViewModelProvider(host, YearEndViewModel.Factory)[YearEndViewModel::class.java]
        viewModel.stateHandle[YearEndViewModel.NARRATIVE_SCREENS_ID_KEY] = narrativeScreensId
        // The load runs in viewModelScope, so it outlives this call and is cancelled when the view
        // model is cleared.
        viewModel.viewModelScope.launch(viewModel.dispatcher) { viewModel.loadYearEnd() }
        // The sheet is shown at once, possibly before loading ends, with DASHBOARD passed by name
        // as its launch source.
        YearEndWrappedFragment().apply { arguments = bundleOf("NARRATIVE_SCREEN_LAUNCH_SOURCE_KEY" to LaunchSource.DASHBOARD.name) }
            .show(host.supportFragmentManager, "year_end_wrapped")
    }
}

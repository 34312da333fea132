/*
 * Turns the Start screen action into a Finish event sent on the view model's event channel.
 */
package com.dorvedor.mon.presentation.workflow.patient.equipment.snapreorder.ineligible

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import unnamed.ScreenAction

class EventCollector(private val viewModel: ReorderIneligibleViewModel) : (ScreenAction) -> Unit {
    override fun invoke(action: ScreenAction) {
        when (action) {
            ScreenAction.Start -> {
                // send suspends, so it runs in a coroutine in viewModelScope on the view model's
                // dispatcher.
                viewModel.viewModelScope.launch(viewModel.dispatcher) {
                    viewModel.eventChannel.send(ReorderIneligibleEvent.Finish)
                }
            }
        }
    }
}

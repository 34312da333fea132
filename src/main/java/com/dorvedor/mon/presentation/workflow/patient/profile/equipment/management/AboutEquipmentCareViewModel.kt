/*
 * Turns markdown link taps on the equipment care screen into one-off events that the UI collects
 * from eventsFlow, launched on a dispatcher that callers can replace.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import base.BaseViewModel
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.dorvedor.mon.presentation.ui.base.ScreenContract
import di.AppComponent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class AboutEquipmentCareViewModel(
    appComponent: AppComponent = RMONApplication.appComponent(),
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main
) : BaseViewModel<ScreenContract>(ScreenContract::class.java, appComponent){

    /**
     * With no replay or buffer, emit waits for the current collectors, and an event emitted while
     * nothing collects is lost.
     */
    private val _eventsFlow = MutableSharedFlow<Event>()

    val eventsFlow: SharedFlow<Event> = _eventsFlow.asSharedFlow()

    /**
     * The url is not forwarded: every tap emits the same MarkDownLink object.
     */
    fun onMarkdownLinkClicked(url: String) {
        viewModelScope.launch(mainDispatcher) {
            _eventsFlow.emit(Event.MarkDownLink)
        }
    }

    sealed interface Event {
        data object MarkDownLink : Event
    }

    companion object {
        /**
         * Builds the view model with its defaults, so the component comes from RMONApplication and
         * emission runs on Dispatchers.Main.
         */
        val Factory: ViewModelProvider.Factory = viewModelFactory {
            initializer {
                AboutEquipmentCareViewModel()
            }
        }
    }
}

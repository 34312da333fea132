/*
 * Turns welcome-screen taps into SignIn and CreateAccount events on a shared flow that the host
 * collects.
 */
package com.dorvedor.mon.presentation.workflow.authentication.welcome

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

/** The welcome screen's choices, heard by the host activity. */
class WelcomeViewModel : ViewModel() {
    sealed interface Event {
        data object SignIn : Event
        data object CreateAccount : Event
    }

    /**
     * The flow has no replay and no buffer. An event emitted while nothing collects is lost, and a
     * late collector never sees earlier taps.
     */
    private val _events = MutableSharedFlow<Event>()
    val events: SharedFlow<Event> = _events

    fun onSignInClicked() {
        // Because the emission runs in viewModelScope, a pending emission is cancelled when the
        // ViewModel is cleared.
        viewModelScope.launch { _events.emit(Event.SignIn) }
    }

    fun onCreateAccountClicked() {
        viewModelScope.launch { _events.emit(Event.CreateAccount) }
    }

    companion object {
        val Factory: ViewModelProvider.Factory = viewModelFactory { initializer { WelcomeViewModel() } }
    }
}

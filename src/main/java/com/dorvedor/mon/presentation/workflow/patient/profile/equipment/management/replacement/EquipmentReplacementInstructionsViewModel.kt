/*
 * Backs the equipment replacement instructions screen. It logs screen names through the base class
 * and turns each onShowInstructions call into a one-shot Unit event on eventsFlow, which whoever
 * collects it reacts to. The companion factory builds it with the default component and main
 * dispatcher.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.replacement

import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.dorvedor.mon.data.controller.ScreenNameRegistry
import com.dorvedor.mon.data.repository.base.SharedId
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.dorvedor.mon.presentation.ui.base.ScreenContract
import di.AppComponent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import viewmodel.BaseViewModel

/**
 * The dispatcher is a constructor parameter, so a caller can pass one in place of
 * Dispatchers.Main. The spread operator hands both shared ids to the base class as varargs.
 */
class EquipmentReplacementInstructionsViewModel(
    appComponent: AppComponent = RMONApplication.appComponent(),
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main
) : BaseViewModel<ScreenContract>(
    repositoryClass = ScreenContract::class.java,
    appComponent = appComponent,
    sharedIds = *arrayOf(SharedId.BLUETOOTH_FG, SharedId.DEVICE_SETUP)
) {

    enum class NavigationRoute {
        INSTRUCTIONS_ROUTE,
        SPLASH_ROUTE
    }

    //region Analytics

    /**
     * Method to log screen names
     *
     * @param screenNameKey The internal name key by ScreenNameRegistry map of screen
     */
    fun logScreenName(screenNameKey: String) {
        // Passes the registry's whole map, so the base overload can resolve the key against it.
        logScreenName(screenNameKey, ScreenNameRegistry.screenNames)
    }

    //endregion

    private val _eventsFlow = MutableSharedFlow<Unit>()
    /**
     * The flow has no replay and no buffer. An event emitted while nothing collects is dropped,
     * and emit suspends until each current collector has taken it.
     */
    val eventsFlow = _eventsFlow.asSharedFlow()

    /**
     * Emits an event on [eventsFlow]
     */
    fun onShowInstructions() {
        // Launching in viewModelScope lets this plain function call the suspending emit. The
        // coroutine is cancelled when the ViewModel is cleared.
        viewModelScope.launch(mainDispatcher) {
            _eventsFlow.emit(Unit)
        }
    }

    companion object {
        val factory = viewModelFactory {
            // Uses the constructor defaults, so instances made by this factory always get the
            // application component and Dispatchers.Main.
            initializer { EquipmentReplacementInstructionsViewModel() }
        }
    }

}

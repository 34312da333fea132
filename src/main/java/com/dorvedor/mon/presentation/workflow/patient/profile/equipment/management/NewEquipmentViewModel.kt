/*
 * Runs a screen for adding a mask or a machine. The equipment type is read once from saved state,
 * and it decides both the logged screen name and what Continue does. onAction turns each user
 * action into a one-shot Event on eventsFlow. Continue emits UpdateMask or UpdateMachine to match
 * the type, while Back and Cancel both emit Finish.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.dorvedor.mon.data.controller.ScreenNameRegistry
import viewmodel.BaseViewModel
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.dorvedor.mon.presentation.ui.base.ScreenContract
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.ui.EquipmentType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import com.dorvedor.mon.presentation.ui.base.AppComponent

class NewEquipmentViewModel(
    appComponent: AppComponent = RMONApplication.appComponent(),
    savedStateHandle: SavedStateHandle,
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
) : BaseViewModel<ScreenContract>(ScreenContract::class.java, appComponent) {

    /**
     * With no replay or buffer, emit suspends until current collectors take the event, and an
     * event emitted while nothing collects is dropped.
     */
    private val _eventsFlow = MutableSharedFlow<Event>()
    val eventsFlow = _eventsFlow.asSharedFlow()

    /**
     * If the key is missing or holds null, the screen acts as a mask screen.
     */
    val equipmentType: EquipmentType =
        savedStateHandle.get<EquipmentType>(EQUIPMENT_TYPE) ?: EquipmentType.MASK

    companion object {
        const val EQUIPMENT_TYPE =
            "com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.EQUIPMENT_TYPE"
        /**
         * Builds the model with the default app component and main dispatcher, taking saved state
         * from the creation extras so an EQUIPMENT_TYPE argument is available.
         */
        val Factory: ViewModelProvider.Factory =
            viewModelFactory {
                initializer {
                    NewEquipmentViewModel(
                        savedStateHandle = createSavedStateHandle(),
                    )
                }
            }
    }

    fun logScreenName(
        classObj: Any,
        screenNames: Map<String, ScreenNameRegistry.ScreenName>,
    ) {
        // Calls the base overload with a name picked by type; the exhaustive when must gain a
        // branch for every new EquipmentType.
        logScreenName(
            when (equipmentType) {
                EquipmentType.MASK -> "NewEquipmentScreenMask"
                EquipmentType.MACHINE -> "NewEquipmentScreenMachine"
            },
            screenNames,
        )
    }

    sealed interface Action {
        data object Continue : Action
        data object Back : Action
        data object Cancel : Action
    }

    sealed interface Event {
        data object Finish : Event
        data object UpdateMask : Event
        data object UpdateMachine : Event
    }

    fun onAction(action: Action) {

        // Each action starts its own coroutine on the injected dispatcher, so rapid actions can
        // emit several events.
        viewModelScope.launch(mainDispatcher) {
            when (action) {
                Action.Continue -> {
                    when (equipmentType) {
                        EquipmentType.MASK -> {
                            _eventsFlow.emit(Event.UpdateMask)
                        }

                        EquipmentType.MACHINE -> {
                            _eventsFlow.emit(Event.UpdateMachine)
                        }
                    }
                }

                Action.Cancel, Action.Back -> {
                    _eventsFlow.emit(Event.Finish)
                }
            }
        }
    }
}

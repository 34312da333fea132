/*
 * Backs a screen where the user marks mask and machine components as replaced, picks the
 * replacement dates and saves them through the shared equipment repository. The screen state is
 * built once from the repository's cached equipment and held in one state flow; one-time outcomes
 * such as finishing or showing a dialog go out on a separate shared flow. Every user input enters
 * through onAction, which updates the state or emits an event. Toggling a selection recalculates
 * isSaveEnabled, and the date actions open and close a picker state. Saving sends only the
 * selected components, sets isLoading around the repository call, and then either finishes or
 * shows a mapped error.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.resetcountdown

import com.dorvedor.mon.data.repository.shared.GetEquipmentSharedRepository as EquipmentSharedRepository
import viewmodel.BaseViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.dorvedor.mon.data.model.AnalyticsEvent
import com.dorvedor.mon.data.repository.base.SharedId
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.dorvedor.mon.presentation.ui.base.ScreenContract
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.MyEquipmentData
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.getPlaceholderResourceForComponentType
import di.AppComponent
import java.time.LocalDate
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.launch
import error.ErrorMapper

/**
 * Both constructor parameters have defaults, so tests can pass their own component and dispatcher.
 * The only shared id given to the base class is GET_EQUIPMENT, which is the same key the
 * repository lookup below reads from repositoryMap.
 */
internal class ResetCountdownViewModel(
    appComponent: AppComponent = RMONApplication.appComponent(),
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main
) : BaseViewModel<ScreenContract>(
    ScreenContract::class.java,
    appComponent,
    *arrayOf(SharedId.GET_EQUIPMENT)
) {

    companion object {
        /**
         * The factory uses every default, so screens built through it get the application's
         * component and the Main dispatcher.
         */
        val factory = viewModelFactory {
            initializer {
                ResetCountdownViewModel()
            }
        }
    }

    /**
     * The cast throws if the map has no entry for GET_EQUIPMENT or holds a different type. Because
     * _uiModel's initializer reads this property, the lookup runs while the object is being
     * constructed, not on first use later.
     */
    private val equipmentSharedRepository: EquipmentSharedRepository by lazy {
        repositoryMap[SharedId.GET_EQUIPMENT] as EquipmentSharedRepository
    }

    /**
     * The flow has no replay and no buffer, so an event emitted while nothing is collecting is
     * lost rather than queued.
     */
    private val _eventsFlow = MutableSharedFlow<InternalResetCountdown.Event>()
    val eventsFlow = _eventsFlow.asSharedFlow()

    /**
     * The state is built only once, from whatever equipment the repository holds at construction
     * time. If that equipment is null, both component lists start empty.
     */
    private val _uiModel = MutableStateFlow(equipmentSharedRepository.equipment.toUiModel())
    val uiModel = _uiModel.asStateFlow()

    /**
     * Each component starts unselected, with today as its replaced date. Only mask placeholders
     * also take the mask's cushionType into account. A null receiver, a missing lastMask or a
     * missing lastDevice gives an empty list. For example, a mask with three components and no
     * device yields three mask entries, zero machine entries and Save disabled.
     */
    private fun MyEquipmentData?.toUiModel(): InternalResetCountdown.UiModel {
        // The date is captured once, so every component gets the same default date.
        val currentDate = LocalDate.now()

        val maskComponents = this?.lastMask?.maskComponents
            ?.map { component ->
                InternalResetCountdown.UiModel.EquipmentComponent.MaskComponent(
                    componentType = component.componentType,
                    isSelected = false,
                    imageUrl = component.imageUrl,
                    placeholderImageRes = getPlaceholderResourceForComponentType(
                        componentType = component.componentType,
                        cushionType = this@toUiModel.lastMask?.cushionType
                    ),
                    name = component.localizedName,
                    remainingDays = component.replacementInfo?.remainingDays,
                    replacedDate = currentDate

                )
            }.orEmpty()

        val machineComponents = this?.lastDevice?.fgDeviceComponents
            ?.map { component ->
                InternalResetCountdown.UiModel.EquipmentComponent.MachineComponent(
                    componentType = component.componentType,
                    isSelected = false,
                    imageUrl = component.imageUrl,
                    placeholderImageRes = getPlaceholderResourceForComponentType(component.componentType),
                    name = component.localizedName,
                    remainingDays = component.replacementInfo?.remainingDays,
                    replacedDate = currentDate
                )
            }.orEmpty()

        return InternalResetCountdown.UiModel(
            isLoading = false,
            isSaveEnabled = false,
            maskComponents = maskComponents.toImmutableList(),
            machineComponents = machineComponents.toImmutableList(),
            datePickerState = InternalResetCountdown.UiModel.DatePickerState.Hidden
        )
    }

    /**
     * Each action runs in its own coroutine on mainDispatcher. Most branches only replace the
     * state through updateAndGet or emit one event.
     */
    fun onAction(action: InternalResetCountdown.Action) {
        viewModelScope.launch(mainDispatcher) {
            when (action) {
                // Cancel asks for confirmation only when something is selected; otherwise it
                // closes the screen straight away.
                InternalResetCountdown.Action.Cancel -> {
                    if (isAnyComponentSelected()) {
                        _eventsFlow.emit(InternalResetCountdown.Event.ShowCancelSelection)
                    } else {
                        _eventsFlow.emit(InternalResetCountdown.Event.Finish)
                    }
                }

                // Confirming the cancel closes the screen without saving anything.
                InternalResetCountdown.Action.CancelConfirm -> {
                    _eventsFlow.emit(InternalResetCountdown.Event.Finish)
                }

                // This branch does not read isSaveEnabled. With nothing selected it finishes
                // without calling the repository.
                InternalResetCountdown.Action.Save -> {
                    if (isAnyComponentSelected()) {
                        _eventsFlow.emit(InternalResetCountdown.Event.ShowConfirmReplacement)
                    } else {
                        _eventsFlow.emit(InternalResetCountdown.Event.Finish)
                    }
                }

                InternalResetCountdown.Action.SaveConfirm -> {
                    // The state is read once, so both payloads come from the same snapshot of the
                    // selections and dates.
                    val uiModel = _uiModel.value

                    // Get selected machine component replacements for the last device in MyEquipmentData
                    val fgDeviceReplacements = uiModel.machineComponents
                        .filter { c -> c.isSelected }
                        .map { c ->
                            EquipmentSharedRepository.FgDeviceReplacement.FgComponentReplacement(
                                componentType = c.componentType,
                                replacedDate = c.replacedDate
                            )
                        }.let { components ->
                            equipmentSharedRepository.equipment?.lastDevice?.let { device ->
                                components.takeIf { list -> list.isNotEmpty() }?.let {
                                    // The payload is null when no machine component is selected or
                                    // the repository has no lastDevice. The serial comes from the
                                    // repository's current device, not from the UI state. For
                                    // example, selecting two of three components gives one
                                    // replacement holding two entries.
                                    EquipmentSharedRepository.FgDeviceReplacement(
                                        device.serial,
                                        components
                                    )
                                }
                            }
                        }

                    // Get selected mask component replacements for the last mask in MyEquipmentData
                    val maskReplacement = uiModel.maskComponents
                        .filter { c -> c.isSelected }
                        .map { c ->
                            EquipmentSharedRepository.MaskReplacement.MaskComponentReplacement(
                                componentType = c.componentType,
                                replacedDate = c.replacedDate
                            )
                        }.let { components ->
                            equipmentSharedRepository.equipment?.let { myEquipmentData ->
                                myEquipmentData.lastMask?.let { mask ->
                                    components.takeIf { list -> list.isNotEmpty() }?.let {
                                        // The mask is identified by its manufacturerName and code.
                                        // The result is null when no mask component is selected or
                                        // there is no equipment or lastMask.
                                        EquipmentSharedRepository.MaskReplacement(
                                            mask.manufacturerName,
                                            mask.code,
                                            components
                                        )
                                    }
                                }
                            }
                        }

                    // The loading flag is raised before the repository call and cleared right
                    // after it returns, whatever the status.
                    _uiModel.updateAndGet { state ->
                        state.copy(isLoading = true)
                    }

                    // Either argument may be null. For example, if only mask parts are selected,
                    // maybeFgDeviceReplacement is null.
                    val sharedResource = equipmentSharedRepository.saveReplacements(
                        maybeFgDeviceReplacement = fgDeviceReplacements,
                        maybeMaskReplacement = maskReplacement
                    )

                    _uiModel.updateAndGet { state ->
                        state.copy(isLoading = false)
                    }

                    // On success the screen closes. On failure the status is mapped into an error
                    // dialog, and the selections and dates stay in the state.
                    if (sharedResource.status.isSuccess) {
                        _eventsFlow.emit(InternalResetCountdown.Event.Finish)
                    } else {
                        _eventsFlow.emit(
                            InternalResetCountdown.Event.ShowPatientErrorDialog(
                                ErrorMapper.map(sharedResource.status)
                            )
                        )
                    }
                }

                InternalResetCountdown.Action.SelectEntireMask -> {
                    // The picker opens at today's date, not at any component's current date.
                    logEvent(AnalyticsEvent.RESET_COUNTDOWN_SELECT_ENTIRE_MASK)
                    _uiModel.updateAndGet { state ->
                        state.copy(
                            datePickerState = InternalResetCountdown.UiModel.DatePickerState.SelectEntireMaskDate(
                                initialDate = LocalDate.now()
                            )
                        )
                    }
                }

                is InternalResetCountdown.Action.SelectEntireMaskDate -> {
                    // Every mask component is selected and given the same date, and the picker is
                    // hidden. If there are no mask components, only the machine selections decide
                    // isSaveEnabled.
                    _uiModel.updateAndGet { state ->
                        val maskComponents = state.maskComponents.map { c ->
                            c.copy(isSelected = true, replacedDate = action.date)
                        }.toImmutableList()
                        state.copy(
                            datePickerState = InternalResetCountdown.UiModel.DatePickerState.Hidden,
                            maskComponents = maskComponents,
                            isSaveEnabled = isAnyComponentSelected(
                                maskComponents = maskComponents,
                                machineComponents = state.machineComponents
                            )
                        )
                    }
                }

                is InternalResetCountdown.Action.MaskComponent -> {
                    // The toggle flips isSelected on every mask component whose type matches and
                    // leaves its date unchanged. isSaveEnabled is then recalculated over both
                    // lists.
                    _uiModel.updateAndGet { state ->
                        val maskComponents = state.maskComponents.map { c ->
                            if (c.componentType == action.componentType) {
                                c.copy(isSelected = !c.isSelected)
                            } else {
                                c
                            }
                        }.toImmutableList()
                        state.copy(
                            maskComponents = maskComponents,
                            isSaveEnabled = isAnyComponentSelected(
                                maskComponents = maskComponents,
                                machineComponents = state.machineComponents
                            )
                        )
                    }
                }

                is InternalResetCountdown.Action.MaskComponentReplaced -> {
                    // The picker starts at the matching component's current replaced date, or at
                    // today if no mask component has that type.
                    _uiModel.updateAndGet { state ->
                        state.copy(
                            datePickerState = InternalResetCountdown.UiModel.DatePickerState.MaskComponentReplacedDate(
                                componentType = action.componentType,
                                initialDate = _uiModel.value.maskComponents.find { c ->
                                    c.componentType == action.componentType
                                }?.replacedDate ?: LocalDate.now()
                            )
                        )
                    }
                }

                is InternalResetCountdown.Action.MaskComponentReplacedDate -> {
                    // Only the date changes. The selection and isSaveEnabled stay as they were, so
                    // picking a date does not select the component.
                    _uiModel.updateAndGet { state ->
                        val maskComponents = state.maskComponents.map { c ->
                            if (c.componentType == action.componentType) {
                                c.copy(replacedDate = action.date)
                            } else {
                                c
                            }
                        }.toImmutableList()
                        state.copy(
                            datePickerState = InternalResetCountdown.UiModel.DatePickerState.Hidden,
                            maskComponents = maskComponents
                        )
                    }
                }

                is InternalResetCountdown.Action.MachineComponent -> {
                    // Works like the mask toggle, but recalculates isSaveEnabled using the new
                    // machine list together with the unchanged mask list.
                    _uiModel.updateAndGet { state ->
                        val machineComponents = state.machineComponents.map { c ->
                            if (c.componentType == action.componentType) {
                                c.copy(isSelected = !c.isSelected)
                            } else {
                                c
                            }
                        }.toImmutableList()
                        state.copy(
                            machineComponents = machineComponents,
                            isSaveEnabled = isAnyComponentSelected(
                                maskComponents = state.maskComponents,
                                machineComponents = machineComponents
                            )
                        )
                    }
                }

                is InternalResetCountdown.Action.MachineComponentReplaced -> {
                    // The picker starts at the matching machine component's date, or at today if
                    // none matches.
                    _uiModel.updateAndGet { state ->
                        state.copy(
                            datePickerState = InternalResetCountdown.UiModel.DatePickerState.MachineComponentReplacedDate(
                                initialDate = _uiModel.value.machineComponents.find { c ->
                                    c.componentType == action.componentType
                                }?.replacedDate ?: LocalDate.now(),
                                componentType = action.componentType
                            )
                        )
                    }
                }

                is InternalResetCountdown.Action.MachineComponentReplacedDate -> {
                    // Sets only the date of the matching machine components and hides the picker;
                    // selection is untouched.
                    _uiModel.updateAndGet { state ->
                        val machineComponents = state.machineComponents.map { c ->
                            if (c.componentType == action.componentType) {
                                c.copy(replacedDate = action.date)
                            } else {
                                c
                            }
                        }.toImmutableList()
                        state.copy(
                            datePickerState = InternalResetCountdown.UiModel.DatePickerState.Hidden,
                            machineComponents = machineComponents
                        )
                    }
                }

                // Closes whichever picker is open and keeps all dates unchanged.
                InternalResetCountdown.Action.DateCancel -> {
                    _uiModel.updateAndGet { state ->
                        state.copy(datePickerState = InternalResetCountdown.UiModel.DatePickerState.Hidden)
                    }
                }
            }
        }
    }

    /**
     * Reads the current state, so it reflects every update that has already completed.
     */
    private fun isAnyComponentSelected(): Boolean {
        return isAnyComponentSelected(
            maskComponents = _uiModel.value.maskComponents,
            machineComponents = _uiModel.value.machineComponents
        )
    }

    /**
     * Returns true if at least one component in either list is selected. Two empty lists give
     * false.
     */
    private fun isAnyComponentSelected(
        maskComponents: List<InternalResetCountdown.UiModel.EquipmentComponent.MaskComponent>,
        machineComponents: List<InternalResetCountdown.UiModel.EquipmentComponent.MachineComponent>
    ): Boolean {
        return maskComponents.any { c ->
            c.isSelected
        } || machineComponents.any { c ->
            c.isSelected
        }
    }
}

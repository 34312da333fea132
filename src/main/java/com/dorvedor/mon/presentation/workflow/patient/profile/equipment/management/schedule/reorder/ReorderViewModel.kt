/*
 * Drives a screen where the patient views and edits how many days pass between equipment reorders,
 * then saves the new value through the shared equipment repository. One lazily built ResupplyState
 * holds the configured bounds plus a saved and a current day count, and every UI model is derived
 * from it. onAction mutates that state and pushes a Display or Edit model into uiModel, while
 * one-off navigation and dialog requests go out through eventsFlow. EditSave toggles between the
 * two modes, and in Edit mode it saves only when the current value differs from the saved one.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.schedule.reorder

import com.dorvedor.mon.data.repository.shared.GetEquipmentSharedRepository as EquipmentSharedRepository
import di.AppComponent
import viewmodel.BaseViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.dorvedor.mon.data.controller.AppPreferences
import com.dorvedor.mon.data.controller.ScreenNameRegistry
import com.dorvedor.mon.data.model.AnalyticsEvent
import com.dorvedor.mon.data.repository.base.SharedId
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.dorvedor.mon.presentation.ui.base.ScreenContract
import com.dorvedor.mon.presentation.workflow.patient.featuremetadata.EquipmentManagementMetadata
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.schedule.InternalMySchedule
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import errors.ErrorMapper

/**
 * The dispatcher is a constructor parameter so that callers can pass their own in place of Main
 * for the coroutines launched in onAction.
 */
class ReorderViewModel(
    appComponent: AppComponent = RMONApplication.appComponent(),
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main
) : BaseViewModel<ScreenContract>(ScreenContract::class.java, appComponent, SharedId.GET_EQUIPMENT) {

    companion object {
        /**
         * Uses the default arguments, so the component comes from the application and the
         * dispatcher is Main.
         */
        val Factory: ViewModelProvider.Factory = viewModelFactory {
            initializer { ReorderViewModel() }
        }
    }

    /**
     * Looked up under the same SharedId that is passed to the base class and cast to the equipment
     * repository type.
     */
    private val equipmentSharedRepository: EquipmentSharedRepository by lazy { repositoryMap.get(SharedId.GET_EQUIPMENT) as EquipmentSharedRepository }

    /**
     * Null when the metadata yields no resupply item; ResupplyState then falls back to zero
     * bounds.
     */
    private val resupplyScheduleConfig: EquipmentManagementMetadata.ScheduleConfigItem.ResupplyScheduleConfigItem? by lazy {
        InternalMySchedule.getResupplyScheduleItem(equipmentSharedRepository.equipmentManagementMetadata)
    }

    private val _eventsFlow = MutableSharedFlow<InternalReorder.Event>()
    val eventsFlow: SharedFlow<InternalReorder.Event> = _eventsFlow.asSharedFlow()

    /**
     * Saved and current both start from the repository's totalDays, so isModified is false until
     * the user changes the value. Without config the bounds are 0..0, so any non-zero value fails
     * the range check in toEditState.
     */
    private val resupplyState: ResupplyState by lazy {
        val scheduleConfig = resupplyScheduleConfig
        ResupplyState(
            recommendedRecurrenceDays = scheduleConfig?.recommendedRecurrenceDays ?: 0,
            minRecurrenceDays = scheduleConfig?.minRecurrenceDays ?: 0,
            maxRecurrenceDays = scheduleConfig?.maxRecurrenceDays ?: 0,
            savedRecurrenceDays = equipmentSharedRepository.myEquipmentData?.resupplyInfo?.totalDays,
            currentRecurrenceDays = equipmentSharedRepository.myEquipmentData?.resupplyInfo?.totalDays
        )
    }

    /**
     * Built at construction, which forces resupplyState and the repository lookup to resolve at
     * that point.
     */
    private val _uiModel = MutableStateFlow(toDisplayState(resupplyState))
    val uiModel: StateFlow<InternalReorder.UiModel> = _uiModel.asStateFlow()

    fun logScreenName() {
        logScreenName(
            screenName = "ScheduleReorderScreen",
            params = ScreenNameRegistry.params
        )
    }

    /**
     * Example: saved 30 and current 45 give true, while null and null give false.
     */
    private fun isModified(resupplyState: ResupplyState): Boolean {
        return resupplyState.savedRecurrenceDays != resupplyState.currentRecurrenceDays
    }

    /**
     * isCustom compares against the recommended value. Example: saved 30 and recommended 28 give
     * true, and a null saved value is also custom.
     */
    private fun toDisplayState(resupplyState: ResupplyState): InternalReorder.UiModel {
        return InternalReorder.UiModel(
            isLoading = false,
            isEnabled = true,
            state = InternalReorder.UiModel.State.Display(
                recurrenceDays = resupplyState.savedRecurrenceDays,
                isCustom = resupplyState.savedRecurrenceDays != resupplyState.recommendedRecurrenceDays
            )
        )
    }

    /**
     * Save needs both a value inside min..max and no request in flight. Example: min 14, max 90
     * and current 100 give isValid false and Save disabled.
     */
    private fun toEditState(resupplyState: ResupplyState, isLoading: Boolean, arePrimaryActionsEnabled: Boolean): InternalReorder.UiModel {
        val isInRange = resupplyState.currentRecurrenceDays != null &&
                resupplyState.currentRecurrenceDays in resupplyState.minRecurrenceDays..resupplyState.maxRecurrenceDays

        return InternalReorder.UiModel(
            isLoading = isLoading,
            isEnabled = arePrimaryActionsEnabled,
            state = InternalReorder.UiModel.State.Edit(
                isSaveEnabled = !isLoading && isInRange,
                recurrenceDays = resupplyState.currentRecurrenceDays,
                recommendedRecurrenceDays = resupplyState.recommendedRecurrenceDays,
                minRecurrenceDays = resupplyState.minRecurrenceDays,
                maxRecurrenceDays = resupplyState.maxRecurrenceDays,
                isValid = isInRange
            )
        )
    }

    fun onAction(action: InternalReorder.Action) {
        when (action) {
            InternalReorder.Action.Back -> {
                viewModelScope.launch(mainDispatcher) {
                    // Checks the in-progress value against the saved one, so a pending change asks
                    // for confirmation before leaving.
                    if (isModified(resupplyState)) {
                        _eventsFlow.emit(InternalReorder.Event.ShowCancelEdit)
                    } else {
                        _eventsFlow.emit(InternalReorder.Event.NavigateBack)
                    }
                }
            }

            InternalReorder.Action.ConfirmCancel -> {
                viewModelScope.launch(mainDispatcher) {
                    _eventsFlow.emit(InternalReorder.Event.NavigateBack)
                }
            }

            // The same action enters edit mode from Display and commits or exits from Edit.
            InternalReorder.Action.EditSave -> {
                when (val currentState = _uiModel.value.state) {
                    is InternalReorder.UiModel.State.Display -> {
                        // Transition from display to edit mode
                        _uiModel.value = toEditState(resupplyState, isLoading = false, arePrimaryActionsEnabled = true)
                    }

                    is InternalReorder.UiModel.State.Edit -> {
                        // Save the changes
                        if (isModified(resupplyState)) {
                            // A null current value does nothing here: no request, no analytics,
                            // and the screen stays in Edit.
                            resupplyState.currentRecurrenceDays?.let { daysUntilNextDelivery ->
                                viewModelScope.launch(mainDispatcher) {
                                    // Shows loading and disables actions before the suspend call,
                                    // so Save cannot fire twice.
                                    _uiModel.value = toEditState(resupplyState, isLoading = true, arePrimaryActionsEnabled = false)
                                    val result = equipmentSharedRepository.updateRecurrenceDays(daysUntilNextDelivery)
                                    if (result.status.isSuccess) {
                                        // Updating saved makes isModified false, so a later Back
                                        // navigates without a prompt.
                                        resupplyState.savedRecurrenceDays = daysUntilNextDelivery
                                        _uiModel.value = toDisplayState(resupplyState)
                                    } else {
                                        // On failure the user stays in Edit with the unsaved value
                                        // intact, and an error dialog is requested.
                                        _uiModel.value = toEditState(resupplyState, isLoading = false, arePrimaryActionsEnabled = true)
                                        _eventsFlow.emit(InternalReorder.Event.ShowPatientErrorDialog(ErrorMapper.map(result.status)))
                                    }
                                }

                                // Runs right after the launch, not inside it, so the event is
                                // logged for every save attempt whatever the result.
                                val eventParams = mapOf(AnalyticsEvent.Param.DAYS.paramName to daysUntilNextDelivery.toString())
                                logEvent(AnalyticsEvent.EQUIPMENT_SCHEDULE_REORDER_DAYS, eventParams)
                            }
                        } else {
                            // Nothing changed, so return to Display without calling the
                            // repository.
                            _uiModel.value = toDisplayState(resupplyState)
                        }
                    }
                }
            }

            is InternalReorder.Action.UpdateRecurrenceDays -> {
                // No validation happens here; toEditState marks an out-of-range value invalid and
                // disables Save.
                resupplyState.currentRecurrenceDays = action.recurrenceDays
                _uiModel.value = toEditState(resupplyState, isLoading = false, arePrimaryActionsEnabled = true)
            }

            InternalReorder.Action.Reset -> {
                // If the recommended value equals the saved one, the state becomes unmodified
                // again.
                resupplyState.currentRecurrenceDays = resupplyState.recommendedRecurrenceDays
                _uiModel.value = toEditState(resupplyState, isLoading = false, arePrimaryActionsEnabled = true)
            }
        }
    }

    /**
     * The fields savedRecurrenceDays and currentRecurrenceDays are vars, and the single lazy
     * instance is mutated in place by onAction rather than copied.
     */
    data class ResupplyState(
        val recommendedRecurrenceDays: Int,
        val minRecurrenceDays: Int,
        val maxRecurrenceDays: Int,
        var savedRecurrenceDays: Int?,
        var currentRecurrenceDays: Int?
    )
}

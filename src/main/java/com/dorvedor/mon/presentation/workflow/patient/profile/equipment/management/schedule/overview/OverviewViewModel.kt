/*
 * Backs the schedule overview screen. It turns the shared equipment repository's state into a
 * UiModel, which holds a loading flag, the resupply interval in days and whether the replacement
 * recurrence is default or custom. User actions come back out as one-shot events. Loading and idle
 * states reuse the repository's current equipment, while a success state uses its payload.
 * Building the model also records in preferences that the screen has been seen.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.schedule.overview

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import base.BaseViewModel
import com.dorvedor.mon.data.repository.base.SharedId
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.dorvedor.mon.presentation.ui.base.ScreenContract
import com.dorvedor.mon.presentation.workflow.patient.featuremetadata.EquipmentManagementMetadata
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.MyEquipmentData
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.schedule.InternalMySchedule
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.schedule.overview.InternalOverview.Action
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.schedule.overview.InternalOverview.Event
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.schedule.overview.InternalOverview.UiModel
import di.AppComponent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import com.dorvedor.mon.data.repository.shared.GetEquipmentSharedRepository as EquipmentSharedRepository
import resource.ResourceState

/**
 * Every constructor argument has a default, so Factory can build it with no arguments; onAction
 * launches on mainDispatcher, which can be swapped for another dispatcher.
 */
class OverviewViewModel(
    appComponent: AppComponent = RMONApplication.appComponent(),
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main
) : BaseViewModel<ScreenContract>(
    ScreenContract::class.java,
    appComponent,
    SharedId.GET_EQUIPMENT
) {
    companion object {
        val Factory: ViewModelProvider.Factory = viewModelFactory {
            initializer {
                OverviewViewModel()
            }
        }
    }

    /**
     * Resolved during construction, because the uiModel initializer reads it. The repository map
     * must hold this repository type under GET_EQUIPMENT, the id also passed to the base class, or
     * the cast fails.
     */
    private val equipmentSharedRepository: EquipmentSharedRepository by lazy {
        repositoryMap[SharedId.GET_EQUIPMENT] as EquipmentSharedRepository
    }

    /**
     * The lazy delegate caches the reference on first use, so a later replacement of the
     * repository's metadata object is not picked up here.
     */
    private val equipmentManagementMetadata: EquipmentManagementMetadata by lazy {
        equipmentSharedRepository.equipmentManagementMetadata
    }

    /**
     * There is no replay or buffer, so an event emitted while nothing collects eventsFlow is
     * dropped rather than queued.
     */
    private val _eventsFlow: MutableSharedFlow<Event> = MutableSharedFlow()
    val eventsFlow: SharedFlow<Event> = _eventsFlow.asSharedFlow()

    /**
     * Eager sharing starts collecting at construction, and the initial value shows the stored
     * equipment as still loading.
     */
    val uiModel: StateFlow<UiModel> = equipmentSharedRepository.state
        .map { state ->
            when (state) {
                // Keeps showing the last known equipment while the loading indicator is on.
                ResourceState.LoadingState -> equipmentSharedRepository.equipment.toUiModel(true)
                ResourceState.IdleState -> equipmentSharedRepository.equipment.toUiModel(false)
                is ResourceState.SuccessState -> (state.payload.value as MyEquipmentData?).toUiModel(false)
            }
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, equipmentSharedRepository.equipment.toUiModel(true))

    init {
        // The flag only moves from false to true, so later visits leave it untouched.
        if (!appComponent.appPreferences
                .getBoolean("com.dorvedor.mon.app.preferences.has_seen_schedule_screen", false)) {
            appComponent.appPreferences
                .putBoolean("com.dorvedor.mon.app.preferences.has_seen_schedule_screen", true)
        }
    }

    // The recurrence is custom as soon as any component's replacement interval differs from the recommended one.
    private fun MyEquipmentData?.toUiModel(isLoading: Boolean): UiModel {
        if (this == null) {
            return UiModel.default(isLoading)
        }
        // Without both a last device and a last mask there is nothing to compare, so the default
        // model is shown.
        val lastDevice = this.lastDevice ?: return UiModel.default(isLoading)
        val lastMask = this.lastMask ?: return UiModel.default(isLoading)
        val hasCustomDeviceComponent = lastDevice.fgDeviceComponents.any { component ->
            val scheduleItem = InternalMySchedule.getFgScheduleItem(
                equipmentManagementMetadata,
                component.componentType
            )
            // A null interval on both sides counts as matching. For example, 30 replacement days
            // against a recommended 90 marks the recurrence as custom.
            component.replacementInfo?.totalDays != scheduleItem?.recommendedRecurrenceDays
        }
        // Short-circuits once a device component is custom, so this flag ends up true when any
        // device or mask component is custom.
        val hasCustomMaskComponent = hasCustomDeviceComponent || lastMask.maskComponents.any { component ->
            val scheduleItem = InternalMySchedule.getMaskScheduleItem(
                equipmentManagementMetadata,
                component.componentType,
                lastMask.cushionType
            )
            component.replacementInfo?.totalDays != scheduleItem?.recommendedRecurrenceDays
        }
        val recurrence = if (hasCustomMaskComponent) {
            UiModel.ReplacementRecurrence.CUSTOM
        } else {
            UiModel.ReplacementRecurrence.DEFAULT
        }
        // The resupply days are null when there is no resupplyInfo.
        return UiModel(isLoading, resupplyInfo?.totalDays, recurrence)
    }

    fun logScreenName() {
        logScreenName("ScheduleOverviewScreen", emptyMap())
    }

    fun onAction(action: Action) {
        // With no collector the emission returns at once and the event is lost.
        viewModelScope.launch(mainDispatcher) {
            when (action) {
                Action.Reorder -> _eventsFlow.emit(Event.ShowReorder)
                Action.Replacement -> _eventsFlow.emit(Event.ShowReplacement)
            }
        }
    }
}

/*
 * Drives the machine equipment screen in an MVI style. The repository's equipment and Bluetooth
 * flows are combined with a private local state flow into a single UiModel state flow. One-off
 * navigation, dialog and error requests go out on a separate shared event flow. Local state holds
 * two intro flags read from app preferences, the component type currently being saved, and the
 * date picker state. The UI calls onAction, which updates local state, emits an event or calls a
 * repository write whose later data reaches the screen through equipmentDataFlow. refresh re-reads
 * the preference flags, requests equipment and shows a splash event once.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.machine

import androidx.annotation.StringRes
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.dorvedor.mon.R
import com.dorvedor.mon.data.controller.ScreenNameRegistry
import com.dorvedor.mon.data.model.AnalyticsEvent
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.Equipment
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.MyEquipmentData
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.getPlaceholderResource
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.getPlaceholderResourceForComponentType
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.AboutEquipmentCareActivity
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.schedule.MyScheduleActivity
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.ui.Lifespan
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.ui.toAnalyticsAdditionalParams
import connectivity.ConnectionHelper
import di.AppComponent
import errors.ErrorMapper
import java.time.LocalDate
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import com.dorvedor.remote.RemoteStatus as ResourceState
import viewmodel.BaseViewModel

/*
* MVI Architecture                    MachineViewModel
*
* Local UI State                      repository.equipmentDataFlow
* Input derived from UI actions.      Calls to update the equipment data
*                                     Calls to machine data.
*
* localState = MutableStateFlow
*
*
* uiModel: StateFlow<...Model> = combine()
*       Derived UI State
*       Drives view details and enables/disables features
*       Input derived from local Ui state and external/server state
*
*
* onAction(UiModel.Action.*)
*       Processes user input
*       Typically triggers calls to add data
*       Takes values from the localState to execute
* 
* */
class MachineViewModel(
    appComponent: AppComponent = RMONApplication.appComponent(),
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
) : BaseViewModel<MachineRepository>(MachineRepository::class.java, appComponent) {

    // Local State Model
    data class LocalState(
        val hasAcknowledgedEquipmentIntroStatus: Boolean,
        val hasSeenScheduleScreen: Boolean,
        val loadingComponentType: MyEquipmentData.FgDevice.FgDeviceComponent.ComponentType?,
        val datePickerState: InternalMachine.UiModel.DatePickerState,
    )

    // region Dependencies
    private val appPreferencesData by lazy { appComponent.appPreferences }
    /**
     * Resolved lazily, so the helper is first fetched from the component when eventIfConnected
     * runs for the first time.
     */
    private val connectionHelper: ConnectionHelper by lazy { appComponent.connectionHelper() }
    // endregion


    // region Public State
    private val _eventsFlow = MutableSharedFlow<InternalMachine.Event>()
    /**
     * The shared flow has no replay, so an event emitted while nothing collects is dropped. With a
     * collector present, emit suspends until that collector has received it.
     */
    val eventsFlow = _eventsFlow.asSharedFlow()

    /**
     * Built once, at construction, from preferences. The date picker starts hidden and no
     * component is loading. The fourth argument is positional and sets datePickerState.
     */
    private val _localStateFlow = MutableStateFlow(
        LocalState(
            hasAcknowledgedEquipmentIntroStatus = appPreferencesData.getBoolean(
                "com.dorvedor.mon.app.preferences.has_acknowledged_equipment_intro_status",
                false
            ),
            hasSeenScheduleScreen = appPreferencesData.getBoolean(
                "com.dorvedor.mon.app.preferences.has_seen_schedule_screen",
                false
            ),
            loadingComponentType = null,
            InternalMachine.UiModel.DatePickerState.Hidden,
        )
    )

    /**
     * Recomputes the UiModel whenever any of the three flows emits. Eagerly starts collecting at
     * construction and keeps collecting for the life of viewModelScope. The initial value uses the
     * repository's cached equipmentData with Bluetooth treated as neither ready nor paired.
     */
    val uiModel = combine(
        repository.equipmentDataFlow,
        repository.bluetoothStateFlow,
        _localStateFlow,
    ) { equipmentData, bluetoothState, localState ->
        when (equipmentData) {
            // While loading, the last cached repository data stays on screen with the loading flag
            // set, so the content does not blank out during a refresh.
            ResourceState.Loading -> toUiModel(repository.equipmentData, true, bluetoothState, localState)

            // Unknown also shows the cached data, but without the loading flag.
            ResourceState.Unknown -> toUiModel(repository.equipmentData, false, bluetoothState, localState)

            is ResourceState.Success -> {
                // A Success status can still carry an error. errorInfo.isSuccess decides whether
                // result.data is used.
                equipmentData.statusData.let { result ->
                    if (result.errorInfo.isSuccess) {
                        toUiModel(result.data, false, bluetoothState, localState)
                    } else {
                        // This runs inside the combine transform. It therefore runs again, and
                        // emits the dialog again, whenever Bluetooth or local state changes while
                        // this failed result is still the latest equipment value.
                        _eventsFlow.emit(
                            InternalMachine.Event.ShowPatientErrorDialog(
                                message = ErrorMapper.map(
                                    result.errorInfo
                                )
                            )
                        )
                        // On error, the screen keeps showing the cached repository data rather
                        // than the failed result's data.
                        toUiModel(repository.equipmentData, false, bluetoothState, localState)
                    }
                }
            }
        }
    }.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        toUiModel(
            repository.equipmentData,
            false,
            Equipment.BluetoothState(isReady = false, isPaired = false),
            _localStateFlow.value
        ),
    )
    // endregion

    companion object {
        // Builds the ViewModel with its default arguments: the application's component and
        // Dispatchers.Main. Code that constructs it directly can pass another dispatcher.
        val Factory: ViewModelProvider.Factory = viewModelFactory {
            initializer {
                MachineViewModel()
            }
        }
    }

    /**
     *  Sends an event based on a check for Internet connectivity.
     */
    private suspend fun eventIfConnected(event: () -> InternalMachine.Event) {
        // Connectivity is checked at call time. The event lambda is only invoked when connected,
        // so side effects inside it, such as the analytics call for PairBluetooth, happen only
        // online.
        if (connectionHelper.isConnected()) {
            _eventsFlow.emit(event())
        } else {
            _eventsFlow.emit(InternalMachine.Event.NoInternet)
        }
    }

    /**
     * The checks run in priority order: acknowledgement hides the card, then a seen schedule
     * screen gives Secondary. toUiModel passes isNewUser as "a resupply due date is present".
     * Example: not acknowledged, schedule not seen and dueDate set gives Primary.NewUser; with
     * dueDate null it gives Primary.ExistingUser.
     */
    private fun getIntroStatus(
        localState: LocalState,
        isNewUser: Boolean
    ): InternalMachine.UiModel.IntroMessageCardState = with(localState) {
        if (hasAcknowledgedEquipmentIntroStatus) {
            InternalMachine.UiModel.IntroMessageCardState.None
        } else if (hasSeenScheduleScreen) {
            InternalMachine.UiModel.IntroMessageCardState.Secondary
        } else if (isNewUser) {
            InternalMachine.UiModel.IntroMessageCardState.Primary.NewUser
        } else {
            InternalMachine.UiModel.IntroMessageCardState.Primary.ExistingUser
        }
    }

    // Title string resource for the component detail screen
    @StringRes
    private fun MyEquipmentData.FgDevice.FgDeviceComponent.ComponentType.getDetailTitleStringId() =
        when (this) {
            // UNKNOWN maps to 0 here and in the description mapping below, so a detail route for
            // an UNKNOWN component is built with 0 for both title and content.
            MyEquipmentData.FgDevice.FgDeviceComponent.ComponentType.HUMIDIFIER_TUB -> R.string.equipment_swap_component_detail_r6_title_base
            MyEquipmentData.FgDevice.FgDeviceComponent.ComponentType.FILTER -> R.string.equipment_swap_component_detail_r6_title_filter
            MyEquipmentData.FgDevice.FgDeviceComponent.ComponentType.TUBE -> R.string.equipment_swap_component_detail_r6_title_tube
            MyEquipmentData.FgDevice.FgDeviceComponent.ComponentType.UNKNOWN -> 0
        }

    // Description string resource for the component detail screen
    @StringRes
    private fun MyEquipmentData.FgDevice.FgDeviceComponent.ComponentType.getDetailDescriptionStringId() =
        when (this) {
            MyEquipmentData.FgDevice.FgDeviceComponent.ComponentType.HUMIDIFIER_TUB -> R.string.equipment_swap_component_detail_r6_desc_base
            MyEquipmentData.FgDevice.FgDeviceComponent.ComponentType.FILTER -> R.string.equipment_swap_component_detail_r6_desc_filter
            MyEquipmentData.FgDevice.FgDeviceComponent.ComponentType.TUBE -> R.string.equipment_swap_component_detail_r6_desc_tube
            MyEquipmentData.FgDevice.FgDeviceComponent.ComponentType.UNKNOWN -> 0
        }

    /**
     * Passes string resource ids, not resolved text, to createRoute.
     */
    private fun getRouteForComponentDetail(componentType: MyEquipmentData.FgDevice.FgDeviceComponent.ComponentType): String {
        @StringRes val componentTitleStringId =
            componentType.getDetailTitleStringId() // DetailTitleStringId
        @StringRes val componentDescriptionStringId =
            componentType.getDetailDescriptionStringId() // DetailDescriptionStringId

        return InternalMachine.Screen.ComponentDetail.createRoute(
            title = componentTitleStringId,
            content = componentDescriptionStringId
        )
    }

    private fun toMachineComponentModel(
        fgDeviceComponent: MyEquipmentData.FgDevice.FgDeviceComponent,
        loadingComponentType: MyEquipmentData.FgDevice.FgDeviceComponent.ComponentType?
    ): InternalMachine.UiModel.MachineComponentModel = with(fgDeviceComponent) {
        // Copying the property into a local val lets the null check below smart-cast it for
        // reading totalDays and remainingDays.
        val replacementInfo = replacementInfo

        // The loading check comes first, so a component being saved shows Loading even if it
        // already has replacement info. Example: while FILTER is being saved, the filter card is
        // Loading and the TUBE card is Data or Unknown according to its own replacementInfo.
        if (loadingComponentType == componentType) {
            // When Loading Data
            InternalMachine.UiModel.MachineComponentModel.Loading(
                componentType,
                imageUrl,
                getPlaceholderResourceForComponentType(componentType),
                localizedName,
            )
        } else if (replacementInfo != null) {
            // When Data Is Available
            InternalMachine.UiModel.MachineComponentModel.Data(
                componentType,
                imageUrl,
                getPlaceholderResourceForComponentType(componentType),
                localizedName,
                Lifespan(
                    total = replacementInfo.totalDays,
                    remaining = replacementInfo.remainingDays
                ),
            )
        } else {
            // When Data Is Unavailable
            InternalMachine.UiModel.MachineComponentModel.Unknown(
                componentType,
                imageUrl,
                getPlaceholderResourceForComponentType(componentType),
                localizedName,
            )
        }
    }

    // Converts MyEquipmentData into the UiModel
    private fun toUiModel(
        equipmentData: MyEquipmentData?,
        isLoading: Boolean,
        bluetoothState: Equipment.BluetoothState,
        localState: LocalState
    ): InternalMachine.UiModel {
        // Specific data used more than once
        val lastDevice = equipmentData?.lastDevice

        // When equipmentData or its lastDevice is null, text fields fall back to empty strings,
        // the image uses the fixed placeholder value, the Bluetooth flags come from the Equipment
        // helpers given a null device, and the component list is empty.
        return InternalMachine.UiModel(
            isLoading,
            imageUrl = lastDevice?.deviceImageUrl ?: "", // Device image
            placeholderImageRes = lastDevice?.getPlaceholderResource()
                ?: 2131231285, // Device image placeholder
            name = lastDevice?.localizedName ?: "", // Device name

            serialNumber = lastDevice?.serial ?: "", // Device serial
            lastSynced = lastDevice?.relativeLastSleepReportTime ?: "", // Date when last used

            showBluetoothConnected = Equipment.isBluetoothConnected(lastDevice, bluetoothState),
            showPairBluetoothButton = Equipment.canPairBluetooth(lastDevice, bluetoothState),

            introMessageCardState = getIntroStatus(
                localState,
                equipmentData?.resupplyInfo?.dueDate != null
            ),

            showReorderMessageCard = equipmentData?.let {
                // The reorder and replace cards are both false when there is no equipment data.
                Equipment.needsResupply(it)
            } ?: false,

            showReplaceMessageCard = equipmentData?.let {
                Equipment.anyFgDeviceComponentNeedsReplacement(it)
            } ?: false,

            components = lastDevice?.fgDeviceComponents?.map {
                // Every component is mapped against the same loadingComponentType, so at most one
                // component type shows Loading at a time.
                toMachineComponentModel(
                    it,
                    localState.loadingComponentType
                )
            }?.toImmutableList() ?: persistentListOf(),
            datePickerState = localState.datePickerState
        )
    }

    /**
     * The preference is written before local state changes. A later refresh re-reads preferences,
     * so it keeps the true value instead of resetting it.
     */
    private fun updateIntroStatus() {
        appPreferencesData.putBoolean("com.dorvedor.mon.app.preferences.has_acknowledged_equipment_intro_status", true)
        _localStateFlow.update {
            it.copy(hasAcknowledgedEquipmentIntroStatus = true)
        }
    }

    private suspend fun updateLastReplacedDate(
        componentType: MyEquipmentData.FgDevice.FgDeviceComponent.ComponentType,
        date: LocalDate
    ) {
        // Does nothing when no cached last device exists. The device serial identifies which
        // machine's component is updated.
        val device = repository.equipmentData?.lastDevice ?: return

        // Marks this component as loading before the repository call so its card switches to
        // Loading through uiModel.
        _localStateFlow.update { it.copy(loadingComponentType = componentType) }
        with(device) {
            // The result is only checked for an error. The component's new lifespan is not set
            // here and appears only through what uiModel derives from the repository flows.
            repository.updateFgDeviceComponentReplacementDate(serial, componentType, date)
                .also { result ->
                    if (!result.errorInfo.isSuccess) {
                        _eventsFlow.emit(
                            InternalMachine.Event.ShowPatientErrorDialog(
                                message = ErrorMapper.map(
                                    result.errorInfo
                                )
                            )
                        )
                    }
                }
        }
        // Clearing the loading marker happens after the call returns, whether it succeeded or
        // failed.
        _localStateFlow.update { it.copy(loadingComponentType = null) }
    }


    /**
     * Interactions performed from the UI to change state.
     */
    fun onAction(action: InternalMachine.Action) {
        // Each action starts its own coroutine on mainDispatcher. onAction therefore returns at
        // once, and a second action can start before an earlier repository call has finished.
        viewModelScope.launch(mainDispatcher) {
            when (action) {
                // Navigate to the Bluetooth Pairing Flow
                InternalMachine.Action.PairBluetooth -> eventIfConnected {
                    logEvent(AnalyticsEvent.EQUIPMENT_CONNECT_BT_STARTED)
                    InternalMachine.Event.PairBluetooth
                }

                // Launch the equipment care info screen
                is InternalMachine.Action.StatusInfo -> _eventsFlow.emit(
                    InternalMachine.Event.LaunchActivity(
                        AboutEquipmentCareActivity::class.java
                    )
                )

                // Show the reorder date picker
                InternalMachine.Action.ReorderReset -> _localStateFlow.update {
                    // Opens the reorder date picker preset to today's date. The chosen date comes
                    // back as ReorderResetDate.
                    it.copy(
                        datePickerState = InternalMachine.UiModel.DatePickerState.ReorderDate(
                            LocalDate.now()
                        )
                    )
                }

                is InternalMachine.Action.ReorderResetDate -> {
                    // The picker is hidden before the repository call, so it closes immediately
                    // rather than after the network round trip.
                    _localStateFlow.update {
                        it.copy(datePickerState = InternalMachine.UiModel.DatePickerState.Hidden)
                    }
                    // Failures surface as a patient error dialog. No loading marker is set for
                    // this write.
                    repository.updateResupplyInfoResupplyDate(action.date)
                        .also { result ->
                            if (!result.errorInfo.isSuccess) {
                                _eventsFlow.emit(
                                    InternalMachine.Event.ShowPatientErrorDialog(
                                        message = ErrorMapper.map(
                                            result.errorInfo
                                        )
                                    )
                                )
                            }
                        }
                }

                // Emits an event only. No state changes.
                InternalMachine.Action.ReorderLearnMore -> {
                    _eventsFlow.emit(InternalMachine.Event.ShowReorderEquipmentInfo)
                }

                // ReplaceReset and ResetCountdown emit the same event.
                InternalMachine.Action.ReplaceReset -> _eventsFlow.emit(InternalMachine.Event.ShowResetCountdown)

                // Emits an event only, with no connectivity check, unlike PairBluetooth.
                InternalMachine.Action.ReplaceViewInstructions -> _eventsFlow.emit(
                    InternalMachine.Event.ShowReplaceEquipmentInstructions
                )

                // Opens the schedule screen as a separate activity rather than a route.
                InternalMachine.Action.Schedule -> _eventsFlow.emit(
                    InternalMachine.Event.LaunchActivity(MyScheduleActivity::class.java)
                )

                // Navigate to the Swap Machine Component Detail Screen - Need to Provide Route Details
                is InternalMachine.Action.Component -> _eventsFlow.emit(
                    InternalMachine.Event.ShowComponentDetail(
                        getRouteForComponentDetail(action.componentType)
                    )
                )

                is InternalMachine.Action.ComponentLastReplaced -> _localStateFlow.update {
                    // The picker state keeps the component type, so the later
                    // ComponentLastReplacedDate action can say which component the chosen date
                    // belongs to.
                    it.copy(
                        datePickerState = InternalMachine.UiModel.DatePickerState.ComponentReplacedDate(
                            action.componentType,
                            LocalDate.now()
                        )
                    )
                }

                is InternalMachine.Action.ComponentNeverReplaced -> {
                    // Logs before saving, so the analytics event is recorded even if the save
                    // fails.
                    logEvent(
                        AnalyticsEvent.EQUIPMENT_COMPONENT_NEVER_REPLACED,
                        action.componentType.toAnalyticsAdditionalParams()
                    )

                    // Equipment.NEVER_DATE goes through the same save path as a date picked by the
                    // user.
                    updateLastReplacedDate(action.componentType, Equipment.NEVER_DATE)
                }

                is InternalMachine.Action.ComponentLastReplacedDate -> {
                    // Logged before the picker is hidden and before the save.
                    logEvent(
                        AnalyticsEvent.EQUIPMENT_COMPONENT_LAST_REPLACED,
                        action.componentType.toAnalyticsAdditionalParams()
                    )
                    // Hiding the picker first means the picker closes and the component card shows
                    // Loading during the save.
                    _localStateFlow.update {
                        it.copy(datePickerState = InternalMachine.UiModel.DatePickerState.Hidden)
                    }
                    // Uses the date carried by the action, not the date stored in the picker
                    // state.
                    updateLastReplacedDate(action.componentType, action.date)
                }

                InternalMachine.Action.ResetCountdown -> _eventsFlow.emit(InternalMachine.Event.ShowResetCountdown)

                // Persists the acknowledgement, which drops the intro card to None on the next
                // uiModel emission.
                InternalMachine.Action.AcknowledgeIntroMessage -> updateIntroStatus()

                // Cancel only hides the picker. No repository call is made.
                InternalMachine.Action.DateCancel -> _localStateFlow.update {
                    it.copy(datePickerState = InternalMachine.UiModel.DatePickerState.Hidden)
                }
            }
        }
    }

    // region Screen Lifecycle Events

    fun logScreenName(screenNameKey: String) {
        // Delegates to the base class overload, supplying the registry's screen name map.
        logScreenName(screenNameKey, ScreenNameRegistry.screenNames)
    }

    /**
     * The synchronous part updates only the two preference flags. copy keeps loadingComponentType
     * and datePickerState, so an open picker or a save in progress is not disturbed.
     */
    fun refresh() {
        // Update LocalState from data not available in repository.
        _localStateFlow.update {
            it.copy(
                hasAcknowledgedEquipmentIntroStatus = appPreferencesData.getBoolean(
                    "com.dorvedor.mon.app.preferences.has_acknowledged_equipment_intro_status",
                    false
                ),
                hasSeenScheduleScreen = appPreferencesData.getBoolean(
                    "com.dorvedor.mon.app.preferences.has_seen_schedule_screen",
                    false
                )
            )
        }

        // The repository request runs before the splash check, so the splash event comes only
        // after requestEquipment returns.
        viewModelScope.launch(mainDispatcher) {
            // The returned value is not used here. Loading and results reach the screen through
            // equipmentDataFlow.
            repository.requestEquipment()

            // The flag is written before the event is emitted. A later refresh therefore does not
            // emit the splash again, even if this emission found no collector and was dropped.
            if (!appPreferencesData.getBoolean("com.dorvedor.mon.app.preferences.has_seen_mask_machine_screen", false)) {
                appPreferencesData.putBoolean("com.dorvedor.mon.app.preferences.has_seen_mask_machine_screen", true)
                _eventsFlow.emit(InternalMachine.Event.ShowEquipmentSplash)
            }
        }
    }
    // endregion
}

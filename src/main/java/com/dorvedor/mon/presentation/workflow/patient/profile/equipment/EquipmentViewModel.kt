/*
 * Drives the equipment screen. It merges the repository's equipment data and bluetooth flows with
 * local state flows (menu enabled and expanded, chat modal, date picker) into one `uiState`, and
 * sends one-off navigation and dialog events through a shared flow. User input enters through
 * `onAction`, which runs on the main dispatcher and either updates local state or emits events.
 * Most network-dependent events pass through a connectivity check first. The
 * `EQUIPMENT_MANAGEMENT` flag chooses between status cards with component lifespans and plain
 * last-device and mask information with bluetooth state, and `requestEquipment` starts the load
 * whose results reach `uiState` through `equipmentDataFlow`.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment

import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.TherapyControlDeviceCheckActivity
import com.dorvedor.mon.presentation.ui.base.BaseViewModel
import com.dorvedor.mon.presentation.ui.dawn.DawnChatModalState
import com.dorvedor.remote.RemoteStatus
import com.dorvedor.mon.presentation.ui.base.AppComponent
import errors.PatientErrorMapper as ErrorMapper
import com.dorvedor.presentation.UiState as Resource
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import com.dorvedor.mon.data.model.AnalyticsEvent
import com.dorvedor.mon.data.model.dashboard.Notification
import com.dorvedor.mon.data.model.dashboard.NotificationAction
import com.dorvedor.mon.data.objects.PushNotification
import com.dorvedor.mon.data.push.notifications.PushType
import com.dorvedor.mon.data.repository.base.CachePolicy
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.dorvedor.mon.presentation.ui.pacific.connection.device.SelectDeviceActivity
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.Equipment.Action
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.Equipment.AddEquipmentMenuItem
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.Equipment.AddEquipmentMenuState
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.Equipment.BluetoothState
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.Equipment.Event
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.Equipment.UiModel
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.AboutEquipmentCareActivity
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.machine.MachineActivity
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.mask.MaskActivity
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.ui.EquipmentComponentData
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.ui.EquipmentType
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.ui.Lifespan
import com.dorvedor.mon.utils.VariantsSupport.Feature
import com.dorvedor.mon.utils.VariantsSupport.isEnabled
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.time.LocalDate

/**
 * `appComponent` defaults to the application's component. `mainDispatcher` can be replaced, for
 * example with a test dispatcher, and every coroutine launched here runs on it.
 */
class EquipmentViewModel(
    appComponent: AppComponent = RMONApplication.appComponent(),
    private val savedStateHandle: SavedStateHandle,
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
) : BaseViewModel<EquipmentRepository>(EquipmentRepository::class.java, appComponent) {
    /**
     * Both are resolved on first use. `connectionHelper` gates `openDawnChat` and
     * `eventIfConnected`. `appPreferencesData` is read each time `uiState` maps a successful
     * result.
     */
    private val connectionHelper by lazy { appComponent.connectionHelper() }
    private val appPreferencesData by lazy { appComponent.appPreferences }

    /**
     * Uses the default `MutableSharedFlow` settings, so it has no replay. An event emitted while
     * nothing is collecting is dropped, and a later subscriber never sees it.
     */
    private val _eventsFlow = MutableSharedFlow<Event>()
    val eventsFlow = _eventsFlow.asSharedFlow()

    private val _dawnChatModalState = MutableStateFlow<DawnChatModalState>(DawnChatModalState.Hidden)
    /**
     * Starts from the flag value at construction and is read again after each `requestEquipment`
     * completes.
     */
    private val _equipmentMenuEnabled = MutableStateFlow(isEnabled(Feature.EQUIPMENT_MANAGEMENT))
    /**
     * `Action.Menu` toggles it. Adding a mask or a machine collapses it whether or not the device
     * is online.
     */
    private val _equipmentMenuExpanded = MutableStateFlow(false)
    /**
     * `combine` emits only after all three inputs have produced a value. Until then, `stateIn`
     * keeps the initial `Hidden`, and `Eagerly` starts collecting at once rather than waiting for
     * a subscriber.
     */
    private val _addEquipmentMenuState = combine(
        _equipmentMenuEnabled,
        _equipmentMenuExpanded,
        repository.bluetoothStateFlow
    ) { enabled, expanded, bluetoothState ->
        if (enabled) {
            // The machine item carries the current paired state, so the menu knows whether adding
            // a machine must first disconnect the paired device.
            AddEquipmentMenuState.Visible(
                expanded = expanded,
                menuItems = persistentListOf(
                    AddEquipmentMenuItem.AddMask,
                    AddEquipmentMenuItem.AddMachine(unPairDevice = bluetoothState.isPaired)
                )
            )
        } else {
            AddEquipmentMenuState.Hidden
        }
    }
        .stateIn(viewModelScope, SharingStarted.Eagerly, AddEquipmentMenuState.Hidden)

    /**
     * `ReorderReset` opens it with today's date. `ReorderResetDate` and `DateCancel` both set it
     * back to `Hidden`.
     */
    private val _datePickerState = MutableStateFlow<UiModel.DatePickerState>(UiModel.DatePickerState.Hidden)

    /**
     * Runs only with equipment management enabled. It shows the replacement instructions when the
     * saved-state flag is set or the screen came from a first-replacement push.
     */
    init {
        if (isEnabled(Feature.EQUIPMENT_MANAGEMENT)) {
            viewModelScope.launch(mainDispatcher) {
                // `get` returns null for a missing key, and `== true` turns that null into false.
                val isReplacement = savedStateHandle.get<Boolean>("com.dorvedor.mon.presentation.workflow.patient.equipment.is_first_replacement") == true
                if (isReplacementNotification() || isReplacement) _eventsFlow.emit(Event.ShowReplaceEquipmentInstructions)
            }
        }
    }

    /**
     * Remembers the last equipment data value seen by the `uiState` mapping. It is declared above
     * `uiState` so it is initialized before that eagerly started collection can read it. The check
     * uses reference identity (`!==`), so a newly emitted object counts as new even if it equals
     * the old one. The same instance arriving again because another input changed counts as not
     * new.
     */
    private var lastEquipmentDataState: Any? = null

    // Combines the menu, equipment, bluetooth, Dawn chat and date picker states into one UI state.
    val uiState: StateFlow<Resource<UiModel>> = combine(
        _addEquipmentMenuState,
        repository.equipmentDataFlow,
        repository.bluetoothStateFlow,
        _dawnChatModalState,
        _datePickerState
    ) { addMenuState, equipmentDataState, bluetoothState, chatModalState, datePickerState ->
        val isNewEquipmentData = equipmentDataState !== lastEquipmentDataState
        // Recorded before branching, so the next recomputation compares against this value.
        lastEquipmentDataState = equipmentDataState
        when (equipmentDataState) {
            // `Loading` maps to the loading state and `Unknown` to `Idle`. No events are emitted
            // for either.
            RemoteStatus.Loading -> Resource.Loading
            RemoteStatus.Unknown -> Resource.Idle
            is RemoteStatus.Success -> {
                // A result counts as usable only when its status is a success and its data is
                // non-null. A success with null data takes the error path.
                val result = equipmentDataState.statusData
                if (result.status.isSuccess) {
                    val equipmentData = result.data
                    if (equipmentData != null) {
                        // The PTA card event is sent only when new equipment data arrives, not
                        // when another of the combined inputs changes, for example when the
                        // menu is toggled.
                        if (isNewEquipmentData) handleNotifications(equipmentData.notifications)
                        // Read from preferences on each recomputation rather than observed. A
                        // change shows only when one of the combined flows next emits.
                        val deviceControlData = UiModel.DeviceControlData(
                            isDeviceControlEnabled = appPreferencesData.deviceControlMetadata.isEnabled
                        )
                        Resource.Success(
                            UiModel(
                                addEquipmentMenuState = addMenuState,
                                deviceControlData = deviceControlData,
                                equipmentDetails =
                                    if (isEnabled(Feature.EQUIPMENT_MANAGEMENT)) getStatusData(
                                        equipmentData
                                    )
                                    else getInformationData(equipmentData, bluetoothState),
                                dawnChatModalState = chatModalState,
                                isDawnChatEnabled = isDawnChatAvailable(),
                                datePickerState = datePickerState
                            )
                        )
                    } else {
                        // The error dialog is emitted only for new data, so toggling the menu or
                        // the chat modal does not show it again. The UI state becomes an error
                        // with an empty message either way.
                        if (isNewEquipmentData) _eventsFlow.emit(
                            Event.ShowPatientErrorDialog(ErrorMapper.map(result.status))
                        )
                        Resource.Error("", null)
                    }
                } else {
                    if (isNewEquipmentData) _eventsFlow.emit(Event.ShowPatientErrorDialog(ErrorMapper.map(result.status)))
                    Resource.Error("", null)
                }
            }
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, Resource.Loading)

    /**
     * Used when equipment management is off. `updateMachineAction` carries the paired flag, so
     * `UpdateMachine` asks for disconnect confirmation before opening device selection when a
     * device is paired.
     */
    private fun getInformationData(
        equipmentData: MyEquipmentData,
        bluetoothState: BluetoothState
    ): UiModel.EquipmentDetails.InformationData {
        val lastDevice = equipmentData.getLastDevice()
        return UiModel.EquipmentDetails.InformationData(
            mask = equipmentData.getLastMask(),
            machineData = UiModel.EquipmentDetails.InformationData.MachineData(
                fgDevice = lastDevice,
                isBluetoothConnected = Equipment.isBluetoothConnected(lastDevice, bluetoothState),
                showPairBluetoothButton = Equipment.canPairBluetooth(lastDevice, bluetoothState),
                updateMachineAction = Action.UpdateMachine(bluetoothState.isPaired)
            )
        )
    }

    /**
     * Used when equipment management is on. Mask and machine details are null when the data has no
     * last mask or device.
     */
    private fun getStatusData(equipmentData: MyEquipmentData): UiModel.EquipmentDetails.StatusData {
        val needsResupply = with(Equipment) { equipmentData.needsResupply() }
        val needsReplacement = with(Equipment) { equipmentData.anyComponentNeedsReplacement() }
        // This value becomes `showUnlockEquipmentMessageCard`.
        val shouldHideEquipmentInfo = shouldShowEquipmentUnlockStatus(equipmentData)

        val maskStatusDetailData =
            equipmentData.getLastMask()?.run {
                UiModel.EquipmentDetails.StatusData.StatusDetailData(
                    imageUrl = imageUrl,
                    placeholderImageRes = getMaskPlaceholderResourceForCushionType(),
                    name = localizedName,
                    componentData = maskComponents.map {
                        EquipmentComponentData(
                            label = it.localizedName,
                            lifespan = it.replacementInfo?.run { Lifespan(totalDays, remainingDays) }
                        )
                    }.toImmutableList()
                )
            }

        val deviceStatusDetailData =
            equipmentData.getLastDevice()?.run {
                UiModel.EquipmentDetails.StatusData.StatusDetailData(
                    imageUrl = getDeviceImageUrl(),
                    placeholderImageRes = getPlaceholderResource(),
                    name = localizedName,
                    componentData = fgDeviceComponents.map {
                        EquipmentComponentData(
                            label = it.localizedName,
                            lifespan = it.replacementInfo?.run { Lifespan(totalDays, remainingDays) }
                        )
                    }.toImmutableList()
                )
            }

        return UiModel.EquipmentDetails.StatusData(
            showReorderMessageCard = needsResupply,
            showReplaceMessageCard = needsReplacement,
            showUnlockEquipmentMessageCard = shouldHideEquipmentInfo,
            maskData = maskStatusDetailData,
            machineData = deviceStatusDetailData,
            isResetCountdownEnabled = appPreferencesData.getBoolean(
                "com.dorvedor.mon.app.preferences.has_seen_mask_machine_screen", false
            ),
        )
    }

    // True when all components of the mask or of the machine have no replacement due date.
    private fun shouldShowEquipmentUnlockStatus(equipmentData: MyEquipmentData): Boolean {
        // A missing mask gives null, which `== true` turns into false. A mask with an empty
        // component list passes `all` vacuously, so it counts as having no due dates.
        val maskWithoutDueDates = equipmentData.getLastMask()?.maskComponents
            ?.all { it.replacementInfo?.dueDate == null } == true
        val deviceWithoutDueDates = equipmentData.getLastDevice()?.fgDeviceComponents
            ?.all { it.replacementInfo?.dueDate == null } == true
        return maskWithoutDueDates || deviceWithoutDueDates
    }

    private suspend fun handleNotifications(notifications: List<Notification>) {
        // `find` takes only the first `VIRTUAL_COACH` notification. When none is present, nothing
        // is emitted.
        val ptaCard = notifications.find { it.action == NotificationAction.VIRTUAL_COACH }
        ptaCard?.let { _eventsFlow.emit(Event.ShowPtaCard(it)) }
    }

    private fun isDawnChatAvailable() = isEnabled(Feature.DAWN)

    /**
     * With the feature off the modal state is never changed, so the chat cannot open.
     */
    private fun openDawnChat() {
        if (isDawnChatAvailable().not()) return
        viewModelScope.launch(mainDispatcher) {
            if (connectionHelper.isConnected()) {
                _dawnChatModalState.value = DawnChatModalState.Open
            } else {
                // Offline, the modal switches to NoConnection instead of opening.
                _dawnChatModalState.update { DawnChatModalState.NoConnection }
            }
        }
    }

    private fun closeDawnChat() {
        // Only a visible chat is logged and hidden on dismissal. A dismissed NoConnection modal is
        // hidden without logging, and a dismissal in any other state leaves the state as it is.
        if (_dawnChatModalState.value is DawnChatModalState.NoConnection) {
            _dawnChatModalState.update { DawnChatModalState.Hidden }
            return
        }
        // A dismissal while `Hidden` does nothing and logs nothing.
        if (_dawnChatModalState.value !is DawnChatModalState.Open) return
        logEvent(AnalyticsEvent.DAWN_WEBVIEW_DISMISSED)
        _dawnChatModalState.update { DawnChatModalState.Hidden }
    }

    // True when the screen was opened from an equipment first-replacement push notification.
    private fun isReplacementNotification() =
        savedStateHandle.get<Boolean>("com.dorvedor.mon.opened_from_push_notification") == true &&
                savedStateHandle.get<String>("com.dorvedor.mon.push_notification")
                    ?.let { PushType.fromNotification(PushNotification.fromJsonOrNull(it)) } ==
                PushType.EQUIPMENT_FIRST_REPLACEMENT

    /**
     * The provider is called only when connected, so side effects inside it happen only online.
     * Examples are the analytics log for `PairBluetooth` and the disconnect for
     * `DisconnectConfirmed`. Offline, `NoInternet` is emitted instead.
     */
    private suspend fun eventIfConnected(eventProvider: () -> Event) {
        if (connectionHelper.isConnected()) {
            _eventsFlow.emit(eventProvider())
        } else {
            _eventsFlow.emit(Event.NoInternet)
        }
    }

    /**
     * Starts its own coroutine. Callers such as the `DisconnectConfirmed` branch continue without
     * waiting for the disconnect to finish.
     */
    fun disconnectAndForgetDevice() {
        viewModelScope.launch(mainDispatcher) {
            repository.disconnectAndForgetDevice()
        }
    }

    /**
     * Each call launches a separate coroutine on the main dispatcher, so actions run
     * independently. An event emit suspends until every current subscriber has taken the event.
     */
    fun onAction(action: Action) {
        viewModelScope.launch(mainDispatcher) {
            when (action) {
                // Each press flips the value, for example false to true and back to false on the
                // next press.
                Action.Menu ->
                    _equipmentMenuExpanded.update { expanded -> !expanded }

                Action.MenuAddMask -> {
                    eventIfConnected { Event.AddNewEquipment(EquipmentType.MASK) }
                    // The menu collapses after the connectivity check, whether or not an event was
                    // sent.
                    _equipmentMenuExpanded.update { false }
                }

                is Action.MenuAddMachine -> {
                    eventIfConnected {
                        val addEquipmentEvent = Event.AddNewEquipment(EquipmentType.MACHINE)
                        // When a device is paired, the add event is wrapped in
                        // `ConfirmDisconnect`. Once the user confirms, `DisconnectConfirmed`
                        // returns it as `pendingEvent` and it is emitted then.
                        if (action.unPairDevice)
                            Event.ConfirmDisconnect(addEquipmentEvent)
                        else
                            addEquipmentEvent
                    }
                    _equipmentMenuExpanded.update { false }
                }

                // This action and the three below open screens directly, with no connectivity
                // check.
                Action.DeviceControl ->
                    _eventsFlow.emit(Event.LaunchActivity(TherapyControlDeviceCheckActivity::class.java))

                Action.StatusInfo ->
                    _eventsFlow.emit(Event.LaunchActivity(AboutEquipmentCareActivity::class.java))

                Action.Mask ->
                    _eventsFlow.emit(Event.LaunchActivity(MaskActivity::class.java))

                Action.Machine ->
                    _eventsFlow.emit(Event.LaunchActivity(MachineActivity::class.java))

                Action.PairBluetooth ->
                    eventIfConnected {
                        // Logged only when connected, because it runs inside the provider.
                        logEvent(AnalyticsEvent.EQUIPMENT_CONNECT_BT_STARTED)
                        Event.PairBluetooth
                    }

                is Action.UpdateMachine ->
                    eventIfConnected {
                        val selectDeviceEvent = Event.LaunchActivity(SelectDeviceActivity::class.java)
                        if (action.unPairDevice)
                            Event.ConfirmDisconnect(selectDeviceEvent)
                        else
                            selectDeviceEvent
                    }

                is Action.DisconnectConfirmed -> {
                    // The disconnect is started first. The pending event, either adding a machine
                    // or selecting a device, is then emitted in the same online branch.
                    eventIfConnected {
                        disconnectAndForgetDevice()
                        action.pendingEvent
                    }
                }

                Action.UpdateMask ->
                    eventIfConnected { Event.UpdateMask }

                Action.DawnDismissed ->
                    closeDawnChat()

                Action.DawnLaunch ->
                    openDawnChat()

                Action.DawnNoBrowserFound ->
                    _eventsFlow.emit(Event.NoBrowserFound)

                Action.DawnNoInternet ->
                    _eventsFlow.emit(Event.NoInternet)

                // Opens the picker preset to the current local date.
                Action.ReorderReset ->
                    _datePickerState.value = UiModel.DatePickerState.ReorderDate(LocalDate.now())

                is Action.ReorderResetDate -> {
                    // The picker is hidden before the request, so it closes even if the update
                    // fails. Only a failure emits an event here, the error dialog.
                    _datePickerState.value = UiModel.DatePickerState.Hidden
                    val response = repository.updateResupplyInfoResupplyDate(action.date)
                    if (response.status.isSuccess.not())
                        _eventsFlow.emit(Event.ShowPatientErrorDialog(ErrorMapper.map(response.status)))
                }

                Action.ReorderLearnMore ->
                    _eventsFlow.emit(Event.ShowReorderEquipmentInfo)

                // `ReplaceReset` and `ResetCountdown` produce the same event under the same
                // connectivity rule.
                Action.ReplaceReset ->
                    eventIfConnected { Event.ShowResetCountdown }

                Action.ReplaceViewInstructions ->
                    _eventsFlow.emit(Event.ShowReplaceEquipmentInstructions)

                Action.ResetCountdown ->
                    eventIfConnected { Event.ShowResetCountdown }

                Action.DateCancel ->
                    _datePickerState.value = UiModel.DatePickerState.Hidden
            }
        }
    }

    /**
     * The coroutine suspends until the repository request returns, and only then re-reads the
     * flag. `cachePolicy` is passed through unchanged.
     */
    fun requestEquipment(cachePolicy: CachePolicy) {
        viewModelScope.launch(mainDispatcher) {
            repository.requestEquipment(cachePolicy)
            // Re-read the equipment management flag once the request has finished.
            _equipmentMenuEnabled.value = isEnabled(Feature.EQUIPMENT_MANAGEMENT)
        }
    }

    companion object {
        /**
         * Builds the view model with a `SavedStateHandle` created from the creation extras. The
         * application component and `Dispatchers.Main` come from the constructor defaults.
         */
        val Factory: ViewModelProvider.Factory =
            InitializerViewModelFactoryBuilder().apply {
                addInitializer(EquipmentViewModel::class) {
                    EquipmentViewModel(savedStateHandle = this.createSavedStateHandle())
                }
            }.build()
    }
}

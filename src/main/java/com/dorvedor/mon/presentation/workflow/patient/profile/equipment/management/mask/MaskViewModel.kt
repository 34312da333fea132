/*
 * Drives the mask equipment screen by merging the repository's equipment data flow with a private
 * LocalState of preference flags, loading markers and date picker state into one StateFlow of
 * UiModel. One-shot navigation, dialog and splash requests go out through a separate SharedFlow.
 * User input arrives through onAction, which changes LocalState, emits an event, or asks the
 * repository to store an order or replacement date; the screen sees any such change only through a
 * new combine emission. toUiModel also records the current mask's manufacturer and cushion type in
 * two mutable fields, which later component route and placeholder lookups read. Repository
 * failures become error-dialog events rather than exceptions.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.mask

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import base.BaseViewModel
import com.dorvedor.mon.R
import com.dorvedor.mon.data.controller.ScreenNameRegistry
import com.dorvedor.mon.data.model.AnalyticsEvent
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.Equipment
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.MyEquipmentData
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.getMaskPlaceholderResourceForCushionType
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.getPlaceholderResourceForComponentType
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.AboutEquipmentCareActivity
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.schedule.MyScheduleActivity
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.ui.Lifespan
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.ui.toAnalyticsAdditionalParams
import di.AppComponent
import errors.ErrorMapper
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import resource.ResourceState
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/**
 * Both constructor parameters have defaults so the Factory can build it with no arguments, while a
 * test can pass its own component and a dispatcher in place of Dispatchers.Main.
 */
class MaskViewModel(
    appComponent: AppComponent = RMONApplication.appComponent(),
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main
) : BaseViewModel<MaskRepository>(MaskRepository::class.java, appComponent) {
    /**
     * Screen state that does not come from the repository; every change goes through
     * _localStateFlow.update with copy, which makes combine rebuild the UiModel.
     * loadingComponentType names at most one component at a time, and null means none is being
     * saved.
     */
    private data class LocalState(
        val hasAcknowledgedEquipmentIntroStatus: Boolean,
        val hasSeenScheduleScreen: Boolean,
        val loadingLastOrder: Boolean,
        val loadingComponentType: MyEquipmentData.Mask.MaskComponent.ComponentType?,
        val datePickerState: InternalMask.UiModel.DatePickerState
    )

    /**
     * Although lazy, it is read right away by the _localStateFlow initializer below, during
     * construction.
     */
    private val appPreferencesData by lazy { appComponent.appPreferences }
    /**
     * Used only for the estimated reorder date text in toUiModel.
     */
    private val estimatedDateFormat = DateTimeFormatter.ofLocalizedDate(FormatStyle.SHORT)

    /**
     * Written only by toUiModel and read by getRouteForComponentDetail; init already overwrites it
     * when it builds the stateIn initial value.
     */
    private var isCurrentMaskDorvedor = true
    /**
     * Null when there is no mask or no cushion type; getRouteForComponentDetail then picks the
     * strings used for any non-nasal-pillows cushion.
     */
    private var currentCushionType: MyEquipmentData.Mask.CushionType? = null

    /**
     * No replay is configured, so an event reaches only collectors that are active when it is
     * emitted; emit is called from coroutines, including combine's transform and onAction.
     */
    private val _eventsFlow = MutableSharedFlow<InternalMask.Event>()
    val eventsFlow: SharedFlow<InternalMask.Event> = _eventsFlow.asSharedFlow()

    /**
     * Both preference flags are read here and again only in refresh, so a change made outside this
     * class stays unseen until refresh is called.
     */
    private val _localStateFlow = MutableStateFlow(
        LocalState(
            hasAcknowledgedEquipmentIntroStatus = appPreferencesData.getBoolean("com.dorvedor.mon.app.preferences.has_acknowledged_equipment_intro_status", false),
            hasSeenScheduleScreen = appPreferencesData.getBoolean("com.dorvedor.mon.app.preferences.has_seen_schedule_screen", false),
            loadingLastOrder = false,
            loadingComponentType = null,
            datePickerState = InternalMask.UiModel.DatePickerState.Hidden
        )
    )

    /**
     * Assigned once in init; SharingStarted.Eagerly starts collecting at once in viewModelScope,
     * so a value exists before any screen observes it.
     */
    val uiModel: StateFlow<InternalMask.UiModel>

    init {
        val baseEquipmentDataFlow = repository.getEquipmentDataFlow()

        // Rebuilds the model whenever either the repository state or LocalState changes; loading
        // and idle states both render the repository's cached data and differ only in isLoading.
        // The stateIn initial value is built the same way, from cached data and the starting
        // LocalState.
        uiModel = combine(baseEquipmentDataFlow, _localStateFlow) { resourceState, stateValue ->
            when (resourceState) {
                ResourceState.LoadingState -> toUiModel(repository.getEquipmentData(), isLoading = true, stateValue)
                ResourceState.IdleState -> toUiModel(repository.getEquipmentData(), isLoading = false, stateValue)
                is ResourceState.SuccessState -> {
                    val result = resourceState.result
                    // A success state can still carry a failed result: the error dialog is
                    // requested and the model falls back to cached data instead of result.data.
                    if (result.info.isSuccess) {
                        toUiModel(result.data as MyEquipmentData, isLoading = false, stateValue)
                    } else {
                        _eventsFlow.emit(InternalMask.Event.ShowPatientErrorDialog(ErrorMapper.map(result.info)))
                        toUiModel(repository.getEquipmentData(), isLoading = false, stateValue)
                    }
                }
            }
        }.stateIn(viewModelScope, SharingStarted.Eagerly, toUiModel(repository.getEquipmentData(), isLoading = false, _localStateFlow.value))

        // The equipment splash is shown only the first time this screen is opened
        if (!appPreferencesData.getBoolean("com.dorvedor.mon.app.preferences.has_seen_mask_machine_screen", false)) {
            // The flag is stored before the event is launched, so the splash is requested at most
            // once while preferences keep the flag, even across new ViewModel instances.
            appPreferencesData.putBoolean("com.dorvedor.mon.app.preferences.has_seen_mask_machine_screen", true)
            viewModelScope.launch(mainDispatcher) {
                _eventsFlow.emit(InternalMask.Event.ShowEquipmentSplash)
            }
        }
    }

    /**
     * Rereads the intro and schedule flags, which code outside this class may change, and pushes
     * them into LocalState so getIntroStatus runs again with fresh values.
     */
    fun refresh() {
        _localStateFlow.update { v ->
            v.copy(
                hasAcknowledgedEquipmentIntroStatus = appPreferencesData.getBoolean(
                    "com.dorvedor.mon.app.preferences.has_acknowledged_equipment_intro_status", false
                ),
                hasSeenScheduleScreen = appPreferencesData.getBoolean("com.dorvedor.mon.app.preferences.has_seen_schedule_screen", false)
            )
        }
    }

    /**
     * Passes the shared registry of screen names to the inherited overload.
     */
    fun logScreenName(screenNameKey: String) {
        logScreenName(screenNameKey, ScreenNameRegistry.screenNames)
    }

    /**
     * Each action runs in its own coroutine on mainDispatcher, so repository calls started by
     * quick taps can be in flight together. Picker-opening actions only change datePickerState;
     * the chosen date comes back later as a separate action.
     */
    fun onAction(action: InternalMask.Action) {
        viewModelScope.launch(mainDispatcher) {
            when (action) {
                is InternalMask.Action.StatusInfo -> {
                    _eventsFlow.emit(InternalMask.Event.LaunchActivity(AboutEquipmentCareActivity::class.java))
                }
                // Opens the reorder date picker preset to today; the chosen date returns as
                // ReorderResetDate and a cancel returns as DateCancel.
                InternalMask.Action.ReorderReset -> {
                    _localStateFlow.update {
                        it.copy(datePickerState = InternalMask.UiModel.DatePickerState.ReorderDate(LocalDate.now()))
                    }
                }
                is InternalMask.Action.ReorderResetDate -> {
                    _localStateFlow.update {
                        it.copy(datePickerState = InternalMask.UiModel.DatePickerState.Hidden)
                    }
                    // Unlike updateLastOrderDate, this path does not set loadingLastOrder, so
                    // ReorderState shows no Loading while the save runs.
                    val result = repository.updateResupplyInfoResupplyDate(action.date)
                    if (!result.info.isSuccess) {
                        _eventsFlow.emit(InternalMask.Event.ShowPatientErrorDialog(ErrorMapper.map(result.info)))
                    }
                }
                InternalMask.Action.ReorderLearnMore -> {
                    _eventsFlow.emit(InternalMask.Event.ShowReorderEquipmentInfo)
                }
                InternalMask.Action.ReplaceReset -> {
                    _eventsFlow.emit(InternalMask.Event.ShowResetCountdown)
                }
                InternalMask.Action.ReplaceViewInstructions -> {
                    _eventsFlow.emit(InternalMask.Event.ShowReplaceEquipmentInstructions)
                }
                is InternalMask.Action.Component -> {
                    // The route carries string resource ids chosen from the mask state captured by
                    // the most recent toUiModel call.
                    val componentDetailUrl = getRouteForComponentDetail(action.componentType)
                    _eventsFlow.emit(InternalMask.Event.ShowComponentDetail(componentDetailUrl))
                }
                is InternalMask.Action.ComponentLastReplaced -> {
                    _localStateFlow.update {
                        it.copy(datePickerState = InternalMask.UiModel.DatePickerState.ComponentReplacedDate(action.componentType, LocalDate.now()))
                    }
                }
                is InternalMask.Action.ComponentNeverReplaced -> {

                    // Logged before the save, so the event is recorded whether or not the
                    // repository call succeeds.
                    logEvent(AnalyticsEvent.EQUIPMENT_COMPONENT_NEVER_REPLACED, action.componentType.toAnalyticsAdditionalParams())

                    // NEVER_DATE goes through the same save path as a real date, including the
                    // component loading marker.
                    updateLastReplacedDate(action.componentType, Equipment.NEVER_DATE)
                }
                is InternalMask.Action.ComponentLastReplacedDate -> {

                    logEvent(AnalyticsEvent.EQUIPMENT_COMPONENT_LAST_REPLACED, action.componentType.toAnalyticsAdditionalParams())

                    // The picker is hidden before the save starts, so the picker closes as the
                    // component switches to its Loading model.
                    _localStateFlow.update {
                        it.copy(datePickerState = InternalMask.UiModel.DatePickerState.Hidden)
                    }
                    updateLastReplacedDate(action.componentType, action.date)
                }
                InternalMask.Action.ResetCountdown -> {
                    _eventsFlow.emit(InternalMask.Event.ShowResetCountdown)
                }
                InternalMask.Action.Schedule -> {
                    _eventsFlow.emit(InternalMask.Event.LaunchActivity(MyScheduleActivity::class.java))
                }
                // Persists the acknowledgement and hides the intro card at once, without waiting
                // for refresh.
                InternalMask.Action.AcknowledgeIntroMessage -> {
                    updateIntroStatus()
                }
                is InternalMask.Action.LastOrder -> {
                    _localStateFlow.update {
                        it.copy(datePickerState = InternalMask.UiModel.DatePickerState.LastOrderDate(LocalDate.now()))
                    }
                }
                is InternalMask.Action.LastOrderDate -> {

                    logEvent(AnalyticsEvent.EQUIPMENT_LAST_ORDER)

                    _localStateFlow.update {
                        it.copy(datePickerState = InternalMask.UiModel.DatePickerState.Hidden)
                    }
                    updateLastOrderDate(action.date)
                }
                is InternalMask.Action.NeverOrdered -> {

                    // Logged before the save, as with the last-replaced events above.
                    logEvent(AnalyticsEvent.EQUIPMENT_NEVER_ORDERED)

                    updateLastOrderDate(Equipment.NEVER_DATE)
                }
                // Only closes the picker; no date is stored.
                InternalMask.Action.DateCancel -> {
                    _localStateFlow.update {
                        it.copy(datePickerState = InternalMask.UiModel.DatePickerState.Hidden)
                    }
                }
            }
        }
    }

    /**
     * Brackets the repository call with loadingLastOrder so that toUiModel shows
     * ReorderState.Loading, then clears the flag after both success and failure. For example,
     * LastOrderDate hides the picker, shows Loading, saves, and then shows whatever the
     * repository's due date gives.
     */
    @VisibleForTesting
    private suspend fun updateLastOrderDate(resupplyDate: LocalDate) {
        _localStateFlow.update {
            it.copy(loadingLastOrder = true)
        }

        val result = repository.updateResupplyInfoResupplyDate(resupplyDate)
        if (!result.info.isSuccess) {
            _eventsFlow.emit(InternalMask.Event.ShowPatientErrorDialog(ErrorMapper.map(result.info)))
        }

        _localStateFlow.update {
            it.copy(loadingLastOrder = false)
        }
    }

    /**
     * With equipment data and a last mask present, this marks componentType as loading, saves the
     * date under the mask's manufacturer name and code, and then clears the marker whatever the
     * result. The early returns leave LocalState untouched, so no Loading model appears in that
     * case.
     */
    @VisibleForTesting
    private suspend fun updateLastReplacedDate(componentType: MyEquipmentData.Mask.MaskComponent.ComponentType, replacedDate: LocalDate) {
        // Nothing to update without a current mask
        val equipmentData = repository.getEquipmentData() ?: return
        val maskData = equipmentData.lastMask ?: return

        _localStateFlow.update {
            it.copy(loadingComponentType = componentType)
        }

        val result = repository.updateMaskComponentReplacementDate(maskData.manufacturerName, maskData.code, componentType, replacedDate)
        if (!result.info.isSuccess) {
            _eventsFlow.emit(InternalMask.Event.ShowPatientErrorDialog(ErrorMapper.map(result.info)))
        }

        _localStateFlow.update {
            it.copy(loadingComponentType = null)
        }
    }

    /**
     * Writes the same key that init and refresh read, so the acknowledgement survives new
     * instances.
     */
    private fun updateIntroStatus() {
        appPreferencesData.putBoolean("com.dorvedor.mon.app.preferences.has_acknowledged_equipment_intro_status", true)
        _localStateFlow.update {
            it.copy(hasAcknowledgedEquipmentIntroStatus = true)
        }
    }

    /**
     * Returns a ComponentDetail route built from a header id and a subtext id. Component types
     * other than cushion, frame and headgear get route (0, 0), and a null subtext becomes 0.
     * Example: a CUSHION on a DORVEDOR mask with a NASAL_PILLOWS cushion yields the nasal-pillows
     * header and the dorvedor nasal-pillows subtext; on another manufacturer's mask it yields the
     * other nasal-pillows subtext.
     */
    @VisibleForTesting
    private fun getRouteForComponentDetail(componentType: MyEquipmentData.Mask.MaskComponent.ComponentType): String {
        val header = when (componentType) {
            MyEquipmentData.Mask.MaskComponent.ComponentType.CUSHION -> {
                if (currentCushionType != MyEquipmentData.Mask.CushionType.NASAL_PILLOWS)
                    R.string.equipment_mask_component_cushion_header
                else
                    R.string.equipment_mask_component_cushion_header_nasal_pillows
            }
            MyEquipmentData.Mask.MaskComponent.ComponentType.FRAME -> R.string.equipment_mask_component_frame_header
            MyEquipmentData.Mask.MaskComponent.ComponentType.HEADGEAR -> R.string.equipment_mask_component_headgear_header
            else -> return InternalMask.Screen.ComponentDetail.createRoute(0, 0)
        }
        val subtext = (if (isCurrentMaskDorvedor) {
            when (componentType) {
                MyEquipmentData.Mask.MaskComponent.ComponentType.CUSHION -> {
                    if (currentCushionType != MyEquipmentData.Mask.CushionType.NASAL_PILLOWS)
                        R.string.equipment_mask_component_dorvedor_cushion_subtext
                    else
                        R.string.equipment_mask_component_dorvedor_cushion_subtext_nasal_pillows
                }
                MyEquipmentData.Mask.MaskComponent.ComponentType.FRAME -> R.string.equipment_mask_component_dorvedor_frame_subtext
                MyEquipmentData.Mask.MaskComponent.ComponentType.HEADGEAR -> R.string.equipment_mask_component_dorvedor_headgear_subtext
                else -> null
            }
        } else {
            when (componentType) {
                MyEquipmentData.Mask.MaskComponent.ComponentType.CUSHION -> {
                    if (currentCushionType != MyEquipmentData.Mask.CushionType.NASAL_PILLOWS)
                        R.string.equipment_mask_component_nonresmed_cushion_subtext
                    else
                        R.string.equipment_mask_component_nonresmed_cushion_subtext_nasal_pillows
                }
                MyEquipmentData.Mask.MaskComponent.ComponentType.FRAME -> R.string.equipment_mask_component_nonresmed_frame_subtext
                MyEquipmentData.Mask.MaskComponent.ComponentType.HEADGEAR -> R.string.equipment_mask_component_nonresmed_headgear_subtext
                else -> null
            }
        }) ?: 0
        return InternalMask.Screen.ComponentDetail.createRoute(header, subtext)
    }

    /**
     * Checks run in priority order: an acknowledgement hides the card, a seen schedule screen
     * gives Secondary, and otherwise Primary splits on isNewUser. toUiModel passes isNewUser as
     * true exactly when the resupply due date is non-null, so an unacknowledged user who has not
     * seen the schedule and has a due date gets Primary.NewUser.
     */
    @VisibleForTesting
    private fun getIntroStatus(localState: LocalState, isNewUser: Boolean): InternalMask.UiModel.IntroMessageCardState {
        return if (localState.hasAcknowledgedEquipmentIntroStatus)
            InternalMask.UiModel.IntroMessageCardState.None
        else if (localState.hasSeenScheduleScreen)
            InternalMask.UiModel.IntroMessageCardState.Secondary
        else if (isNewUser)
            InternalMask.UiModel.IntroMessageCardState.Primary.NewUser
        else
            InternalMask.UiModel.IntroMessageCardState.Primary.ExistingUser
    }

    /**
     * The loading marker takes precedence, so a component being saved shows Loading even if it has
     * replacement info. Otherwise replacementInfo decides between Data, with a Lifespan of total
     * and remaining days, and Unknown. Placeholders depend on currentCushionType, which toUiModel
     * sets before mapping.
     */
    @VisibleForTesting
    private fun toMaskComponentModel(component: MyEquipmentData.Mask.MaskComponent,
                                     loadingComponentType: MyEquipmentData.Mask.MaskComponent.ComponentType?): InternalMask.UiModel.MaskComponentModel {
        return if (loadingComponentType == component.componentType)
            InternalMask.UiModel.MaskComponentModel.Loading(
                    component.componentType,
                    component.imageUrl,
                    component.componentType.getPlaceholderResourceForComponentType(currentCushionType),
                    component.localizedName)
        else if (component.replacementInfo != null)
            InternalMask.UiModel.MaskComponentModel.Data(
                    component.componentType,
                    component.imageUrl,
                    component.componentType.getPlaceholderResourceForComponentType(currentCushionType),
                    component.localizedName,
                    Lifespan(component.replacementInfo.totalDays, component.replacementInfo.remainingDays))
        else
            InternalMask.UiModel.MaskComponentModel.Unknown(
                    component.componentType,
                    component.imageUrl,
                    component.componentType.getPlaceholderResourceForComponentType(currentCushionType),
                    component.localizedName)
    }

    /**
     * Builds the whole screen model from nullable data. With no equipment or no last mask, the
     * text fields are empty, the placeholder is the default splash drawable, components is an
     * empty list and both message cards are hidden.
     */
    @VisibleForTesting
    private fun toUiModel(equipmentData: MyEquipmentData?, isLoading: Boolean, localState: LocalState): InternalMask.UiModel {
        val maskData = equipmentData?.lastMask

        // These assignments must run before the components are mapped below, because
        // toMaskComponentModel reads currentCushionType.
        isCurrentMaskDorvedor = maskData?.manufacturer == MyEquipmentData.Mask.Manufacturer.DORVEDOR
        currentCushionType = maskData?.cushionType

        val upcomingResupplyDate = equipmentData?.resupplyInfo?.dueDate

        // reorderState gives loadingLastOrder precedence, then a due date formatted in short
        // localized style, then Unknown. For the message cards, the let == true pattern turns a
        // null equipmentData into false.
        return InternalMask.UiModel(
                isLoading = isLoading,
                imageUrl = maskData?.maskImageUrl ?: "",
                placeholderImageRes = maskData?.getMaskPlaceholderResourceForCushionType() ?: R.drawable.ic_equipment_mask_splash_noborder,
                name = maskData?.localizedName ?: "",
                manufacturer = maskData?.manufacturerName ?: "",
                reorderState = if (localState.loadingLastOrder)
                    InternalMask.UiModel.ReorderState.Loading
                else if (upcomingResupplyDate != null)
                    InternalMask.UiModel.ReorderState.Estimated(upcomingResupplyDate.format(estimatedDateFormat))
                else
                    InternalMask.UiModel.ReorderState.Unknown,
                introMessageCardState = getIntroStatus(localState, isNewUser = equipmentData?.resupplyInfo?.dueDate != null),
                showReorderMessageCard = equipmentData?.let { Equipment.needsResupply(it) } == true,
                showReplaceMessageCard = equipmentData?.let { Equipment.anyMaskComponentNeedsReplacement(it) } == true,
                components = maskData?.maskComponents?.map { data ->
                    toMaskComponentModel(data, localState.loadingComponentType)
                }?.toImmutableList() ?: persistentListOf(),
                datePickerState = localState.datePickerState
        )
    }

    /**
     * Builds the ViewModel with its default AppComponent and Dispatchers.Main.
     */
    companion object {
        val Factory = viewModelFactory {
            initializer {
                MaskViewModel()
            }
        }
    }
}

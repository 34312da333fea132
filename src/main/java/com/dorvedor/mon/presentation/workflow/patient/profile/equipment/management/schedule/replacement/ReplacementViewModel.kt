/*
 * Backs the screen where a patient reviews and edits how many days pass between replacements of
 * each mask and flow generator component. Component data is read once from the shared equipment
 * repository into an EquipmentState. That object's mutable saved and current day counts are the
 * single source of truth, and every screen state is rebuilt from it by toDisplayState or
 * toEditState and pushed into uiModel. onAction is the only entry point for user input: edits
 * change current values, and EditSave toggles between display and edit mode. When something
 * changed, EditSave sends the differences to the repository and copies current into saved on
 * success. One-off navigation and dialog requests go out separately through eventsFlow.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.schedule.replacement

import analytics.AnalyticsParam
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.dorvedor.mon.R
import com.dorvedor.mon.data.controller.ScreenNameRegistry
import com.dorvedor.mon.data.model.AnalyticsEvent
import com.dorvedor.mon.data.repository.base.SharedId
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.dorvedor.mon.presentation.ui.base.ScreenContract
import com.dorvedor.mon.presentation.workflow.patient.featuremetadata.EquipmentManagementMetadata
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.MyEquipmentData
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.getPlaceholderResourceForComponentType
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.schedule.InternalMySchedule
import di.AppComponent
import errors.ErrorMapper
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import com.dorvedor.mon.data.repository.shared.GetEquipmentSharedRepository as EquipmentSharedRepository
import viewmodel.BaseViewModel

/**
 * Every coroutine this class launches runs on mainDispatcher. Factory passes neither argument, so
 * those instances get the application component and Dispatchers.Main. The SharedId handed to
 * BaseViewModel is the same key that equipmentSharedRepository later looks up in repositoryMap.
 */
class ReplacementViewModel(
    appComponent: AppComponent = RMONApplication.appComponent(),
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main
) : BaseViewModel<ScreenContract>(
    ScreenContract::class.java,
    appComponent,
    *arrayOf(SharedId.GET_EQUIPMENT)
) {


    companion object {
        /**
         * Builds the view model with its default arguments only, so code that needs another
         * dispatcher must call the constructor directly.
         */
        val Factory: ViewModelProvider.Factory = viewModelFactory {
            initializer { ReplacementViewModel() }
        }
    }

    /**
     * The cast throws if repositoryMap has no entry for GET_EQUIPMENT or holds another type there.
     * Because equipmentState is forced while _uiModel is initialised, that failure surfaces during
     * construction.
     */
    private val equipmentSharedRepository: EquipmentSharedRepository by lazy {
        repositoryMap.get(SharedId.GET_EQUIPMENT) as EquipmentSharedRepository
    }

    /**
     * Supplies the recommended, minimum and maximum day counts that createEquipmentState looks up
     * for each component.
     */
    private val equipmentManagementMetadata: EquipmentManagementMetadata by lazy {
        equipmentSharedRepository.equipmentManagementMetadata
    }

    /**
     * Created with no replay and no buffer, so emit waits for the current collectors, and an event
     * sent while nothing collects is dropped rather than delivered later.
     */
    private val _eventsFlow = MutableSharedFlow<InternalReplacement.Event>()
    val eventsFlow: SharedFlow<InternalReplacement.Event> = _eventsFlow.asSharedFlow()

    /**
     * Keyed by component type, so each type appears at most once per map. The cushion type is kept
     * because mask placeholder images depend on it.
     */
    data class EquipmentState(
        val maskCushionType: MyEquipmentData.Mask.CushionType,
        val maskComponents: Map<MyEquipmentData.Mask.MaskComponent.ComponentType, MaskComponentData>,
        val machineComponents: Map<MyEquipmentData.FgDevice.FgDeviceComponent.ComponentType, MachineComponentData>
    )

    /**
     * savedRecurrenceDays is the value last known to be stored, and currentRecurrenceDays is the
     * value being edited. They are vars so onAction can change them in place and then rebuild the
     * UI model from this same object. Null means no interval is known.
     */
    data class MaskComponentData(
        val componentType: MyEquipmentData.Mask.MaskComponent.ComponentType,
        val imageUrl: String,
        val name: String,
        val recommendedRecurrenceDays: Int,
        val minRecurrenceDays: Int,
        val maxRecurrenceDays: Int,
        var savedRecurrenceDays: Int?,
        var currentRecurrenceDays: Int?
    )

    /**
     * Same fields and meaning as MaskComponentData; only the component type enum differs.
     */
    data class MachineComponentData(
        val componentType: MyEquipmentData.FgDevice.FgDeviceComponent.ComponentType,
        val imageUrl: String,
        val name: String,
        val recommendedRecurrenceDays: Int,
        val minRecurrenceDays: Int,
        val maxRecurrenceDays: Int,
        var savedRecurrenceDays: Int?,
        var currentRecurrenceDays: Int?
    )

    /**
     * Built on first access and never rebuilt, so later changes to the repository's equipment data
     * do not change the component list shown here.
     */
    private val equipmentState: EquipmentState by lazy {
        createEquipmentState()
    }

    /**
     * Property initialisers run in declaration order, so the lazy delegates above must stay
     * declared before this line; moving it above them would read an unset delegate at
     * construction. The screen therefore always starts in display mode.
     */
    private val _uiModel: MutableStateFlow<InternalReplacement.UiModel> =
        MutableStateFlow(toDisplayState(equipmentState))
    val uiModel: StateFlow<InternalReplacement.UiModel> = _uiModel.asStateFlow()

    /**
     * Reads only the last mask and the last device; if either one or its component list is null,
     * the matching map stays empty. When no schedule item matches, recommended, min and max all
     * fall back to 0, so 0 is then the only value that passes validation. Saved and current both
     * start from replacementInfo totalDays, which keeps isModified false until the user edits.
     */
    private fun createEquipmentState(): EquipmentState {
        val equipment = equipmentSharedRepository.equipmentData

        // Create mask component data
        val maskComponents = mutableMapOf<MyEquipmentData.Mask.MaskComponent.ComponentType, MaskComponentData>()
        val mask = equipment?.lastMask
        val maskComps = mask?.maskComponents

        mask?.let {
            maskComps?.let {
                for (component in maskComps) {
                    val scheduleItem = InternalMySchedule.getMaskScheduleItem(
                        equipmentManagementMetadata,
                        component.componentType,
                        mask.cushionType
                    )

                    // mutableMapOf keeps insertion order, so components are listed in the
                    // repository's order. A repeated component type overwrites the earlier entry
                    // but keeps its first position.
                    maskComponents[component.componentType] = MaskComponentData(
                        componentType = component.componentType,
                        imageUrl = component.imageUrl,
                        name = component.localizedName,
                        recommendedRecurrenceDays = scheduleItem?.recommendedRecurrenceDays ?: 0,
                        minRecurrenceDays = scheduleItem?.minRecurrenceDays ?: 0,
                        maxRecurrenceDays = scheduleItem?.maxRecurrenceDays ?: 0,
                        savedRecurrenceDays = component.replacementInfo?.totalDays,
                        currentRecurrenceDays = component.replacementInfo?.totalDays
                    )
                }
            }
        }

        // Create machine component data
        val machineComponents = mutableMapOf<MyEquipmentData.FgDevice.FgDeviceComponent.ComponentType, MachineComponentData>()
        val device = equipment?.lastDevice
        val fgComps = device?.fgDeviceComponents

        device?.let {
            fgComps?.let {
                for (component in fgComps) {
                    val scheduleItem = InternalMySchedule.getFgScheduleItem(
                        equipmentManagementMetadata,
                        component.componentType
                    )

                    machineComponents[component.componentType] = MachineComponentData(
                        componentType = component.componentType,
                        imageUrl = component.imageUrl,
                        name = component.localizedName,
                        recommendedRecurrenceDays = scheduleItem?.recommendedRecurrenceDays ?: 0,
                        minRecurrenceDays = scheduleItem?.minRecurrenceDays ?: 0,
                        maxRecurrenceDays = scheduleItem?.maxRecurrenceDays ?: 0,
                        savedRecurrenceDays = component.replacementInfo?.totalDays,
                        currentRecurrenceDays = component.replacementInfo?.totalDays
                    )
                }
            }
        }

        // With no mask the cushion type falls back to UNKNOWN, which only affects the mask
        // placeholder images chosen later.
        val maskCushionType = mask?.cushionType ?: MyEquipmentData.Mask.CushionType.UNKNOWN

        return EquipmentState(
            maskCushionType,
            maskComponents,
            machineComponents
        )
    }

    /**
     * Compares each component separately, so a null current against a null saved counts as
     * unchanged. Example: saved 30 and current 30 everywhere gives false, and setting one filter
     * to 60 gives true.
     */
    private fun isModified(state: EquipmentState): Boolean {
        return state.maskComponents.values.any {
            it.currentRecurrenceDays != it.savedRecurrenceDays
        } || state.machineComponents.values.any {
            it.currentRecurrenceDays != it.savedRecurrenceDays
        }
    }

    /**
     * UNKNOWN maps to null, so the save path leaves that component out of the analytics parameters
     * while still sending its update.
     */
    private fun MyEquipmentData.FgDevice.FgDeviceComponent.ComponentType.toAnalyticsParam(): AnalyticsParam? {
        return when (this) {
            MyEquipmentData.FgDevice.FgDeviceComponent.ComponentType.FILTER -> AnalyticsEvent.Param.FILTER_DAYS
            MyEquipmentData.FgDevice.FgDeviceComponent.ComponentType.HUMIDIFIER_TUB -> AnalyticsEvent.Param.HUMIDIFIER_TUB_DAYS
            MyEquipmentData.FgDevice.FgDeviceComponent.ComponentType.TUBE -> AnalyticsEvent.Param.TUBE_DAYS
            MyEquipmentData.FgDevice.FgDeviceComponent.ComponentType.UNKNOWN -> null
        }
    }

    /**
     * Mask counterpart of the mapping above, also returning null for UNKNOWN.
     */
    private fun MyEquipmentData.Mask.MaskComponent.ComponentType.toAnalyticsParam(): AnalyticsParam? {
        return when (this) {
            MyEquipmentData.Mask.MaskComponent.ComponentType.CUSHION -> AnalyticsEvent.Param.CUSHION_DAYS
            MyEquipmentData.Mask.MaskComponent.ComponentType.FRAME -> AnalyticsEvent.Param.FRAME_DAYS
            MyEquipmentData.Mask.MaskComponent.ComponentType.HEADGEAR -> AnalyticsEvent.Param.HEADGEAR_DAYS
            MyEquipmentData.Mask.MaskComponent.ComponentType.UNKNOWN -> null
        }
    }

    /**
     * Display mode shows saved values, not current ones, so unsaved edits never appear here.
     * isCustom is true when nothing is saved or the saved value differs from the recommendation.
     * For recommended 30, saved 30 gives false, saved 14 gives true and saved null gives true.
     * componentInfo is reset to null, so rebuilding this state closes any open info panel.
     */
    private fun toDisplayState(state: EquipmentState): InternalReplacement.UiModel {
        val maskComponentStates = state.maskComponents.map { (_, componentData) ->
            InternalReplacement.UiModel.MaskComponentState.Display(
                componentType = componentData.componentType,
                imageUrl = componentData.imageUrl,
                placeholderImageRes = getPlaceholderResourceForComponentType(
                    componentData.componentType,
                    state.maskCushionType
                ),
                name = componentData.name,
                recurrenceDays = componentData.savedRecurrenceDays,
                isCustom = componentData.savedRecurrenceDays?.let {
                    componentData.recommendedRecurrenceDays != it
                } ?: true
            )
        }

        // Machine components pass no cushion type when choosing their placeholder image.
        val machineComponentStates = state.machineComponents.map { (_, componentData) ->
            InternalReplacement.UiModel.MachineComponentState.Display(
                componentType = componentData.componentType,
                imageUrl = componentData.imageUrl,
                placeholderImageRes = getPlaceholderResourceForComponentType(componentData.componentType),
                name = componentData.name,
                recurrenceDays = componentData.savedRecurrenceDays,
                isCustom = componentData.savedRecurrenceDays?.let {
                    componentData.recommendedRecurrenceDays != it
                } ?: true
            )
        }

        return InternalReplacement.UiModel(
            isLoading = false,
            isEnabled = true,
            state = InternalReplacement.UiModel.State.Display(
                componentInfo = null,
                maskComponents = maskComponentStates.toImmutableList(),
                machineComponents = machineComponentStates.toImmutableList()
            )
        )
    }

    /**
     * Edit mode shows current values and checks each one against its own min..max range, inclusive
     * at both ends. Example: with min 7 and max 90, both 7 and 90 are valid, while 6, 100 and null
     * are not. The save path passes loadingEnabled true with actionsEnabled false; every other
     * caller passes the reverse.
     */
    private fun toEditState(
        state: EquipmentState,
        loadingEnabled: Boolean,
        actionsEnabled: Boolean
    ): InternalReplacement.UiModel {
        // Starting from !loadingEnabled keeps Save disabled while a request is in flight, whatever
        // the values. With both maps empty and no loading, Save stays enabled.
        var allValid = !loadingEnabled

        val maskComponentStates = state.maskComponents.map { (_, componentData) ->
            val isValid = componentData.currentRecurrenceDays?.let { currentRecurrenceDays ->
                (componentData.minRecurrenceDays..componentData.maxRecurrenceDays).contains(currentRecurrenceDays)
            } ?: false

            // A single invalid component, mask or machine, is enough to disable Save.
            allValid = allValid && isValid

            InternalReplacement.UiModel.MaskComponentState.Edit(
                componentType = componentData.componentType,
                imageUrl = componentData.imageUrl,
                placeholderImageRes = getPlaceholderResourceForComponentType(
                    componentData.componentType,
                    state.maskCushionType
                ),
                name = componentData.name,
                recurrenceDays = componentData.currentRecurrenceDays,
                recommendedRecurrenceDays = componentData.recommendedRecurrenceDays,
                minRecurrenceDays = componentData.minRecurrenceDays,
                maxRecurrenceDays = componentData.maxRecurrenceDays,
                isValid = isValid
            )
        }

        val machineComponentStates = state.machineComponents.map { (_, componentData) ->
            val isValid = componentData.currentRecurrenceDays?.let { currentRecurrenceDays ->
                (componentData.minRecurrenceDays..componentData.maxRecurrenceDays).contains(currentRecurrenceDays)
            } ?: false

            allValid = allValid && isValid

            InternalReplacement.UiModel.MachineComponentState.Edit(
                imageUrl = componentData.imageUrl,
                placeholderImageRes = getPlaceholderResourceForComponentType(componentData.componentType),
                name = componentData.name,
                recurrenceDays = componentData.currentRecurrenceDays,
                componentType = componentData.componentType,
                recommendedRecurrenceDays = componentData.recommendedRecurrenceDays,
                minRecurrenceDays = componentData.minRecurrenceDays,
                maxRecurrenceDays = componentData.maxRecurrenceDays,
                isValid = isValid
            )
        }

        // isLoading and isEnabled come from the arguments, whereas toDisplayState always clears
        // loading and enables actions.
        return InternalReplacement.UiModel(
            isLoading = loadingEnabled,
            isEnabled = actionsEnabled,
            state = InternalReplacement.UiModel.State.Edit(
                isSaveEnabled = allValid,
                maskComponents = maskComponentStates.toImmutableList(),
                machineComponents = machineComponentStates.toImmutableList()
            )
        )
    }

    /**
     * Logs the main screen name; the info panel actions log a separate name.
     */
    fun logScreenName() {
        logScreenName("ScheduleReplacementScreen", ScreenNameRegistry.params)
    }

    /**
     * Runs on the caller's thread. Only the branches that emit events or call the repository
     * launch a coroutine on mainDispatcher, so the other branches have already updated uiModel
     * when this returns.
     */
    fun onAction(action: InternalReplacement.Action) {
        when (action) {
            // Back checks equipmentState rather than the UI mode. After a successful save, or an
            // EditSave with nothing changed, saved equals current and it navigates straight back.
            // Unsaved edits, including a Reset that changed values, ask for confirmation first.
            InternalReplacement.Action.Back -> viewModelScope.launch(mainDispatcher) {
                if (isModified(equipmentState)) {
                    _eventsFlow.emit(InternalReplacement.Event.ShowCancelEdit)
                } else {
                    _eventsFlow.emit(InternalReplacement.Event.NavigateBack)
                }
            }
            // Navigates back without saving or resetting the edited current values.
            InternalReplacement.Action.ConfirmCancel -> viewModelScope.launch(mainDispatcher) {
                _eventsFlow.emit(InternalReplacement.Event.NavigateBack)
            }
            // The same action means Edit in display mode and Save in edit mode, chosen by the
            // state currently published in uiModel.
            InternalReplacement.Action.EditSave -> {
                when (_uiModel.value.state) {
                    is InternalReplacement.UiModel.State.Display -> {
                        // Edit mode opens with the current values, which match the saved ones
                        // after loading or a successful save.
                        _uiModel.value = toEditState(
                            state = equipmentState,
                            loadingEnabled = false,
                            actionsEnabled = true
                        )
                    }
                    is InternalReplacement.UiModel.State.Edit -> {
                        // With nothing changed, Save skips the repository call and analytics and
                        // simply returns to display mode.
                        if (isModified(equipmentState)) {
                            // Publishing a loading, disabled edit state first blocks further edits
                            // and a second Save until the coroutine below replaces it.
                            _uiModel.value = toEditState(
                                state = equipmentState,
                                loadingEnabled = true,
                                actionsEnabled = false
                            )

                            // Each block below keeps only components whose non-null current value
                            // differs from the saved one. It records them in analyticsParams and
                            // wraps them with identifiers of the last device or mask, read again
                            // from the repository at this point. Each result is null when nothing
                            // changed on that side or the repository has no device or mask.
                            // Example: filter saved 30 and current 60, tube unchanged, gives one
                            // filter update and one analytics entry "60".
                            val analyticsParams = mutableMapOf<String, String>()

                            // Generate FlowGeneratorUpdate from flow generator components
                            val flowGeneratorUpdates = equipmentState.machineComponents.values.mapNotNull { data ->
                                data.currentRecurrenceDays?.let { currentRecurrenceDays ->
                                    if (currentRecurrenceDays != data.savedRecurrenceDays) {
                                        // Values are logged as decimal strings, keyed by the
                                        // parameter's paramName.
                                        data.componentType.toAnalyticsParam()?.let {
                                            analyticsParams[it.paramName] = currentRecurrenceDays.toString()
                                        }
                                        // Sends the current value, not the difference from the
                                        // saved one.
                                        EquipmentSharedRepository.FlowGeneratorUpdate.ComponentUpdate(data.componentType, currentRecurrenceDays)
                                    } else null
                                }
                            }.let { updates ->
                                equipmentSharedRepository.equipmentData?.lastDevice?.takeIf { updates.isNotEmpty() }?.let { device ->
                                    EquipmentSharedRepository.FlowGeneratorUpdate(device.serial, updates)
                                }
                            }

                            // Generate MaskUpdate from mask components
                            val maskUpdates = equipmentState.maskComponents.values.mapNotNull { data ->
                                data.currentRecurrenceDays?.let { currentRecurrenceDays ->
                                    if (currentRecurrenceDays != data.savedRecurrenceDays) {
                                        data.componentType.toAnalyticsParam()?.let {
                                            analyticsParams[it.paramName] = currentRecurrenceDays.toString()
                                        }
                                        EquipmentSharedRepository.MaskUpdate.ComponentUpdate(data.componentType, currentRecurrenceDays)
                                    } else null
                                }
                            }.let { updates ->
                                equipmentSharedRepository.equipmentData?.lastMask?.takeIf { updates.isNotEmpty() }?.let { mask ->
                                    EquipmentSharedRepository.MaskUpdate(mask.manufacturerName, mask.code, updates)
                                }
                            }

                            // Perform entity update
                            viewModelScope.launch(mainDispatcher) {

                                // Either argument may be null. The call runs asynchronously, so
                                // the analytics event below is logged as soon as the request is
                                // launched, before its result is known.
                                val updateResult = equipmentSharedRepository.updateReplacementSchedule(
                                    flowGeneratorUpdates,
                                    maskUpdates
                                )
                                val status = updateResult.status

                                // On success every saved value takes its current value, including
                                // unchanged ones. isModified then becomes false, and display mode
                                // shows the new numbers.
                                if (status.isSuccess) {
                                    equipmentState.maskComponents.values.forEach { componentData ->
                                        componentData.savedRecurrenceDays = componentData.currentRecurrenceDays
                                    }
                                    equipmentState.machineComponents.values.forEach { componentData ->
                                        componentData.savedRecurrenceDays = componentData.currentRecurrenceDays
                                    }
                                    _uiModel.value = toDisplayState(equipmentState)
                                } else {
                                    // On failure the edited current values are kept and actions
                                    // are re-enabled. The user can retry, or go back, which first
                                    // asks to confirm discarding the edits.
                                    _uiModel.value = toEditState(
                                        state = equipmentState,
                                        loadingEnabled = false,
                                        actionsEnabled = true
                                    )
                                    // ErrorMapper turns the failed status into the content of the
                                    // error dialog.
                                    _eventsFlow.emit(
                                        InternalReplacement.Event.ShowPatientErrorDialog(ErrorMapper.map(status))
                                    )
                                }
                            }

                            // Log analytics
                            logEvent(
                                AnalyticsEvent.EQUIPMENT_SCHEDULE_REPLACEMENT_DAYS,
                                analyticsParams
                            )
                        } else {
                            // Leaving edit mode without changes rebuilds display mode from the
                            // saved values.
                            _uiModel.value = toDisplayState(equipmentState)
                        }
                    }
                }
            }
            is InternalReplacement.Action.MaskInfo -> {
                // The screen name is logged on every info request, even in edit mode, where the
                // state below stays unchanged.
                logScreenName("ScheduleReplacementScreenComponentInfo", ScreenNameRegistry.params)
                // update applies the change atomically to the current value. Info panels open only
                // in display mode, and minReplacementDays shows the component's recommended days,
                // or 0 when that type is not in the map.
                _uiModel.update { uiModel ->
                    when (val state = uiModel.state) {
                        is InternalReplacement.UiModel.State.Display -> {
                            uiModel.copy(
                                state = state.copy(
                                    componentInfo = when (action.componentType) {
                                        MyEquipmentData.Mask.MaskComponent.ComponentType.CUSHION -> InternalReplacement.UiModel.ComponentInfoState(
                                            title = R.string.schedule_replacement_cushion_blocker_title,
                                            description = R.string.schedule_replacement_cushion_blocker_desc,
                                            minReplacementDays = equipmentState.maskComponents[action.componentType]?.recommendedRecurrenceDays
                                                ?: 0
                                        )
                                        MyEquipmentData.Mask.MaskComponent.ComponentType.FRAME -> InternalReplacement.UiModel.ComponentInfoState(
                                            title = R.string.schedule_replacement_frame_blocker_title,
                                            description = R.string.schedule_replacement_frame_blocker_desc,
                                            minReplacementDays = equipmentState.maskComponents[action.componentType]?.recommendedRecurrenceDays
                                                ?: 0
                                        )
                                        MyEquipmentData.Mask.MaskComponent.ComponentType.HEADGEAR -> InternalReplacement.UiModel.ComponentInfoState(
                                            title = R.string.schedule_replacement_headgear_blocker_title,
                                            description = R.string.schedule_replacement_headgear_blocker_desc,
                                            minReplacementDays = equipmentState.maskComponents[action.componentType]?.recommendedRecurrenceDays
                                                ?: 0
                                        )
                                        // UNKNOWN sets componentInfo to null, so any open panel
                                        // closes instead of a new one opening.
                                        MyEquipmentData.Mask.MaskComponent.ComponentType.UNKNOWN -> null
                                    }
                                )
                            )
                        }
                        else -> uiModel
                    }
                }
            }
            is InternalReplacement.Action.MachineInfo -> {
                // Same flow as MaskInfo, reading recommended days from machineComponents.
                logScreenName("ScheduleReplacementScreenComponentInfo", ScreenNameRegistry.params)
                _uiModel.update { uiModel ->
                    when (val state = uiModel.state) {
                        is InternalReplacement.UiModel.State.Display -> {
                            uiModel.copy(
                                state = state.copy(
                                    componentInfo = when (action.componentType) {
                                        MyEquipmentData.FgDevice.FgDeviceComponent.ComponentType.FILTER -> InternalReplacement.UiModel.ComponentInfoState(
                                            title = R.string.schedule_replacement_filter_blocker_title,
                                            description = R.string.schedule_replacement_filter_blocker_desc,
                                            minReplacementDays = equipmentState.machineComponents[action.componentType]?.recommendedRecurrenceDays
                                                ?: 0
                                        )
                                        MyEquipmentData.FgDevice.FgDeviceComponent.ComponentType.HUMIDIFIER_TUB -> InternalReplacement.UiModel.ComponentInfoState(
                                            title = R.string.schedule_replacement_humidifier_blocker_title,
                                            description = R.string.schedule_replacement_humidifier_blocker_desc,
                                            minReplacementDays = equipmentState.machineComponents[action.componentType]?.recommendedRecurrenceDays
                                                ?: 0
                                        )
                                        MyEquipmentData.FgDevice.FgDeviceComponent.ComponentType.TUBE -> InternalReplacement.UiModel.ComponentInfoState(
                                            title = R.string.schedule_replacement_tube_blocker_title,
                                            description = R.string.schedule_replacement_tube_blocker_desc,
                                            minReplacementDays = equipmentState.machineComponents[action.componentType]?.recommendedRecurrenceDays
                                                ?: 0
                                        )
                                        // UNKNOWN clears componentInfo here as well.
                                        MyEquipmentData.FgDevice.FgDeviceComponent.ComponentType.UNKNOWN -> null
                                    }
                                )
                            )
                        }
                        else -> uiModel
                    }
                }
            }
            InternalReplacement.Action.DismissInfo -> {
                _uiModel.update { uiModel ->
                    when (val state = uiModel.state) {
                        is InternalReplacement.UiModel.State.Display -> {
                            // Only display mode carries componentInfo; in other states the model
                            // is returned as is.
                            uiModel.copy(state = state.copy(componentInfo = null))
                        }
                        else -> uiModel
                    }
                }
            }
            is InternalReplacement.Action.UpdateMaskRecurrenceDays -> {
                // Types missing from the map are ignored. The value is stored as given, without
                // clamping; an out-of-range value only marks the component invalid and disables
                // Save. The rebuild always yields an edit state, even if this action arrives in
                // display mode.
                equipmentState.maskComponents[action.componentType]?.let { componentData ->
                    componentData.currentRecurrenceDays = action.recurrenceDays
                    _uiModel.value = toEditState(
                        state = equipmentState,
                        loadingEnabled = false,
                        actionsEnabled = true
                    )
                }
            }
            is InternalReplacement.Action.UpdateMachineRecurrenceDays -> {
                // Machine counterpart of the mask update: unknown types are ignored, and values
                // are stored unclamped and only validated.
                equipmentState.machineComponents[action.componentType]?.let { componentData ->
                    componentData.currentRecurrenceDays = action.recurrenceDays
                    _uiModel.value = toEditState(
                        state = equipmentState,
                        loadingEnabled = false,
                        actionsEnabled = true
                    )
                }
            }
            // Reset changes current values only, and saved values stay until the next successful
            // save. It therefore counts as a modification wherever the saved value differs from
            // the recommendation. With no schedule item, the recommendation is 0, which is also
            // the only valid value then.
            InternalReplacement.Action.Reset -> {
                equipmentState.maskComponents.values.forEach { componentData ->
                    componentData.currentRecurrenceDays = componentData.recommendedRecurrenceDays
                }
                equipmentState.machineComponents.values.forEach { componentData ->
                    componentData.currentRecurrenceDays = componentData.recommendedRecurrenceDays
                }
                // Reset always ends in edit mode, so the user must still press Save to store the
                // recommended values.
                _uiModel.value = toEditState(
                    state = equipmentState,
                    loadingEnabled = false,
                    actionsEnabled = true
                )
            }
        }
    }
}

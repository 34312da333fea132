/*
 * Drives the My Options screen, where settings described by a MyOptions model are edited; its
 * state map keeps user-facing values under UIState and accessory parameters under FGState.
 * doRefreshSettings loads the model from JSON on first use, reads FGState from the accessory, runs
 * onSync condition actions and fetches the PTCS recommendation; later refreshes only re-read the
 * accessory. onControlUpdate writes edits into the shared state and runs onChange actions, and
 * applying sends FGState back only if a fresh read still matches the last read's hash.
 * updateUiState rebuilds and publishes UiModel, while status updates from the repository raise
 * therapy and disconnection dialogs.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol

import com.dorvedor.mon.presentation.workflow.patient.equipment.devicecontrol.usecase.SourceTag
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.dorvedor.devices.rad.shared.connection.FgState
import com.dorvedor.devices.rad.shared.connection.RadConnectionStatus
import com.dorvedor.mon.data.controller.AppPreferences
import com.dorvedor.mon.data.model.AnalyticsEvent
import com.dorvedor.mon.data.model.DebugErrors
import com.dorvedor.mon.data.model.devicecontrol.MyOptions
import com.dorvedor.mon.data.model.reportError
import com.dorvedor.mon.data.repository.base.SharedId
import com.dorvedor.mon.presentation.ui.base.AppComponent
import com.dorvedor.mon.presentation.ui.base.BaseViewModel
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.dorvedor.mon.presentation.workflow.patient.featuremetadata.DeviceControlMetadata
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.usecase.EvaluateMyOptionsUseCase
import java.io.IOException
import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode
import java.util.ArrayDeque
import java.util.LinkedHashMap
import kotlin.math.round
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toPersistentList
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
import kotlinx.coroutines.withContext
import resource.Resource
import theme.DualPickerSide
import android.util.Log
import util.KeyPathUtil
import util.deepCopy

class MyOptionsViewModel(
    appComponent: AppComponent = RMONApplication.appComponent(),
    private val appPreferencesData: AppPreferences = appComponent.appPreferences,
    private val keyPathUtil: KeyPathUtil = KeyPathUtil,
    private val evaluateMyOptionsUseCase: EvaluateMyOptionsUseCase = EvaluateMyOptionsUseCase(),
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default,
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
) : BaseViewModel<MyOptionsRepository>(MyOptionsRepository::class.java, appComponent, SharedId.BLUETOOTH_FG) {

    //region internal state
    companion object {
        /**
         * Top-level keys of the options state map: UIState holds the values compared against
         * initialUiState for unsaved changes, and FGState holds the parameter map read from and
         * sent to the accessory. getFeatures, hasUnsavedChanges and syncSettingsFromAccessory use
         * the same literal strings rather than these constants.
         */
        private const val KEY_UI_STATE = "UIState"
        private const val KEY_FG_STATE = "FGState"
        const val DEFAULT_ATTRIBUTE_SOURCE = "MYAIR"
        const val DEFAULT_ATTRIBUTE_TRANSACTION_ID = 201

        /**
         * Shared fallback picker with no items; its selectedIndex of -1 matches what
         * getSelectedIndex returns when no item matches.
         */
        private val EMPTY_PICKER = UiModel.Section.ControlGroup.Control.Type.Picker(
            items = persistentListOf(),
            selectedIndex = -1
        )

        const val PICKER_ITEM_LABEL_KEY = "label"
        const val PICKER_ITEM_VALUE_KEY = "value"

        /**
         * Builds the view model from the application's component with the same collaborators the
         * constructor defaults to.
         */
        val factory: ViewModelProvider.Factory = viewModelFactory {
            initializer {
                val appComponent = RMONApplication.appComponent()
                MyOptionsViewModel(
                    appComponent = appComponent,
                    appPreferencesData = appComponent.appPreferences,
                    keyPathUtil = KeyPathUtil,
                    evaluateMyOptionsUseCase = EvaluateMyOptionsUseCase(),
                    defaultDispatcher = Dispatchers.Default,
                    mainDispatcher = Dispatchers.Main,
                )
            }
        }
    }

    /**
     * Working options model. Control edits and condition actions mutate its state map in place,
     * and it is replaced by syncSettingsFromAccessory and by every updateUiState call.
     */
    private var myOptions: MyOptions? = null
    /**
     * Deep copy of UIState taken after each sync. hasUnsavedChanges compares against it, and while
     * it is null nothing counts as modified.
     */
    private var initialUiState: Map<String, Any?>? = null
    /**
     * Hash of the FGState parameter map last read from the accessory. hasFgStateBeenUpdated
     * compares a fresh read against it before applying, and a null value counts as a conflict.
     */
    private var lastFgStateHash: Int? = null
    /**
     * Deep copy of the options with the PTCS recommended values written in; applying the
     * recommendation sends this copy instead of myOptions.
     */
    private var ptcsMyOptions: MyOptions? = null

    /**
     * Starts as Idle so the first refresh loads from JSON. After that this class only publishes
     * Resource.Success, with loading expressed through UiModel.isLoading.
     */
    private val _uiState: MutableStateFlow<Resource<UiModel>> = MutableStateFlow(Resource.Idle)
    val uiState: StateFlow<Resource<UiModel>> = _uiState.asStateFlow()

    /**
     * Created with no replay and no buffer, so emit suspends until current collectors take the
     * event, and an event emitted while nothing collects is dropped.
     */
    private val _eventFlow: MutableSharedFlow<Event> = MutableSharedFlow()
    val eventFlow: SharedFlow<Event> = _eventFlow.asSharedFlow()

    /**
     * Current PTCS availability, opt-in and recommended controls. It is declared before uiModel
     * because uiModel's initializer reads it.
     */
    private var ptcsState: PtcsState = PtcsState(
        isFeatureEnabled = false,
        isEnabled = false,
        recommendation = null,
    )

    /**
     * Controls the user has drilled into, newest at the head; push, pop and peek all work on the
     * head. The top entry decides which controls updateUiState shows and which control
     * getUserExperience reports. It must stay declared above uiModel, whose initializer calls
     * getUserExperience and so peeks this deque.
     */
    private val selectedControlStack = ArrayDeque<UiModel.Section.ControlGroup.Control>()

    /**
     * Last model built. It is both the value published in _uiState and the base that dialog and
     * PTCS updates copy, so a write to it that is not followed by a publish only shows up with the
     * next update.
     */
    private var uiModel = UiModel(
        isLoading = false,
        isModified = false,
        ptcsState = ptcsState,
        dialog = null,
        userExperience = getUserExperience(),
        sections = persistentListOf(),
    )

    // PTCS section related state
    private var ptcsRecommendationNodeMap: Map<String, Any?> = emptyMap()
    //endregion

    /**
     * This init block runs after the property initializers above it, so uiModel is already built
     * when the first status arrives.
     */
    init {
        // The machine's status reaches onRadConnectionStatus: therapy started or the machine lost
        // while editing shows its dialog.
        viewModelScope.launch(mainDispatcher) {
            repository.radBluetoothSharedRepository.statusFlow.collect(MyOptionsViewModelConnectionCollector<Unit>(this@MyOptionsViewModel))
        }
    }

    /**
     * Applies only when the accessory's current parameters still hash to the value read at the
     * last sync. Otherwise it raises SettingsConflict and fails without sending anything. Null
     * options show the generic error dialog with DEVICE_CONTROL_3.
     */
    private suspend fun doApplyChanges(): Result<Unit> { return myOptions.let { myOptions ->

        if (myOptions == null)  {
            updateUiGenericErrorDialog(DebugErrors.DEVICE_CONTROL_3, "Attempting to apply changes but myOptions is currently null")
            return Result.failure<Unit>(IllegalStateException("myOptions is null")).recordException()
        }

        val hasFgStateBeenUpdated = hasFgStateBeenUpdated(myOptions)
        if (hasFgStateBeenUpdated) {
            showDialog(Dialog.SettingsConflict)
            Result.failure(IllegalStateException("myAir and FG settings conflict"))
        }
        else applyChanges(myOptions)
    } }

    /**
     * Sends the FGState map to the accessory after excluded nodes are removed and the source
     * attributes are set. On success it re-syncs from the accessory, and it emits the success
     * snackbar only if that refresh also succeeds.
     */
    private suspend fun applyChanges(updatedSettings: MyOptions): Result<Unit> {
        // Shallow copy of the top-level state entries taken before the SET; it is used to rebuild
        // myOptions if the update fails.
        val updatedState = LinkedHashMap(updatedSettings.state)
        // The cast expects FGState to hold a map; a missing entry or another type makes the cast
        // throw before any request is made.
        val r =
            repository.updateAccessorySettings(
            validateAccessoryUpdate(updatedSettings.validation, updatedSettings.state[KEY_FG_STATE] as Map<String, Any?>))

        // On failure myOptions gets a state map with the saved top-level entries, and the generic
        // dialog shows DEVICE_CONTROL_4. The cause is then wrapped in an IOException and recorded.
        r.onFailure {
            myOptions = myOptions?.copy(
                state = updatedState
            )
            updateUiGenericErrorDialog(DebugErrors.DEVICE_CONTROL_4, "Attempting to apply changes but SET result was unsuccessful: ${it.message}")
            return Result.failure<Unit>(IOException("Error updating accessory settings", it)).recordException()
        }

        // After a successful SET the published state is Resource.Success, so doRefreshSettings
        // takes its Success branch and re-reads FGState from the accessory. That read also stores
        // a new lastFgStateHash for the next apply.
        return doRefreshSettings()
            .onSuccess {
                _eventFlow.emit(Event.Snackbar(SnackbarType.ApplySettingsSuccess))
            }
    }

    /**
     * Chooses its work by the published state. Before anything has loaded (Idle), it loads the
     * JSON model, syncs it with the accessory, snapshots UIState and fetches PTCS info. Once
     * loaded (Success), it only re-syncs the current options with the accessory.
     */
    private suspend fun doRefreshSettings(): Result<Unit> { return when (_uiState.value) {
        // A refresh requested while the state is Resource.Loading fails straight away without
        // touching the UI.
        Resource.Loading -> Result.failure(IllegalStateException("UI state is loading"))

        is Resource.Success -> {
            val myOptions = myOptions ?: return Result.failure<Unit>(
                IllegalStateException("myOptions is null")
            ).recordException()
            updateUiLoading()
            // Clearing the baseline makes hasUnsavedChanges report false until the sync stores a
            // new snapshot. For example, if the device turns out not to be ready, the disconnected
            // state is published with isModified false.
            initialUiState = null

            // The sync's result is not passed on; its failures publish their own dialog, and this
            // branch returns success either way.
            syncSettingsFromAccessory(myOptions)
            Result.success(Unit)
        }

        is Resource.Error, Resource.Idle -> {
            updateUiLoading()
            initialUiState = null

            // A failed JSON load shows DEVICE_CONTROL_2 and a null model shows DEVICE_CONTROL_1;
            // both stop before the accessory is contacted.
            val loadResult = repository.loadMyOptionsFromJson()
            loadResult.onFailure { error ->
                updateUiGenericErrorDialog(
                    DebugErrors.DEVICE_CONTROL_2,
                    "Failed to load MyOptions from JSON: result was unsuccessful: ${error.message}")
                return Result.failure<Unit>(
                    IOException("Error loading JSON", error)
                ).recordException()
            }
            val updatedMyOptions = loadResult.getOrNull()
            if (updatedMyOptions == null) {
                updateUiGenericErrorDialog(DebugErrors.DEVICE_CONTROL_1, "Failed to load MyOptions from JSON: result was null")
                return Result.failure<Unit>(
                    IllegalStateException("Error loading JSON: myOptions is null")
                ).recordException()
            }
            // The return value is not checked. If this sync fails before setting myOptions on the
            // first load, myOptions stays null, the PTCS recommendation becomes null, and the
            // final updateUiSuccess publishes nothing, so the sync's dialog stays in place.
            syncSettingsFromAccessory(updatedMyOptions)

            // Copies the nested maps too, so later writes to the options state do not change
            // this starting snapshot.
            initialUiState = (updatedMyOptions.state[KEY_UI_STATE] as? Map<String, Any?>)
                ?.let { deepCopy(it) }

            // When no PTCS info comes back, DEVICE_CONTROL_10 is shown over the sections the sync
            // already published, and ptcsState keeps its previous values.
            val ptcsInfoResult = repository.getPtcsInfo()
            val info = ptcsInfoResult.getOrNull()
            if (info == null) {
                val error = ptcsInfoResult.exceptionOrNull()
                updateUiGenericErrorDialog(DebugErrors.DEVICE_CONTROL_10, "Error fetching PTCS recommendation: result was unsuccessful: ${error?.message}")
                return Result.failure<Unit>(IOException("Error fetching PTCS recommendation", error)).recordException()
            }
            // The keys of this map are matched against each nodeMetadata cloudId in
            // buildPtcsRecommendation.
            ptcsRecommendationNodeMap = info.recommendation.toMap()
            // The deep copy lets the recommended values be written without touching the options
            // the user is editing. It reads the property, which the sync above has just set.
            ptcsMyOptions = myOptions?.let { it.copy(state = deepCopy(it.state)) }

            val ptcsRecommendation = buildPtcsRecommendation(ptcsMyOptions)
            ptcsState = ptcsState.copy(
                isFeatureEnabled = info.isEnabled,
                isEnabled = info.hasUserOptedIn,
                recommendation = ptcsRecommendation
            )

            // A dialog the machine's status raised while the PTCS info was read stays up.
            updateUiSuccess(uiModel.dialog)
            Result.success(Unit)
        }
    } }

    // Writes the PTCS recommended values into the options state and builds the UI controls of the affected nodes.
    private fun buildPtcsRecommendation(currentOptions: MyOptions?): ImmutableList<UiModel.Section.ControlGroup.Control>? {
        // Without options or node metadata there is no recommendation, and
        // PtcsState.recommendation becomes null.
        if (currentOptions == null) return null
        currentOptions.nodeMetadata.let { nodeMetadata ->
            if (nodeMetadata == null) return null

            // Recommendation keys with no node whose cloudId matches are ignored. When several
            // nodes share a cloudId, only the first one found is written.
            ptcsRecommendationNodeMap.forEach { (key, value) ->
                nodeMetadata.find { it.cloudId == key }
                    ?.run {
                        val controlId = controlId
                        currentOptions.state.apply { keyPathUtil.setValueAtKeyPath(this, fgStateKeyPath, value) }

                        // Rerunning the control's onSync after each write lets its condition
                        // actions recompute values derived from the recommended one.
                        processOnSyncForControl(myOptions = currentOptions, controlId = controlId)
                    }
            }

            // Controls are built for every distinct controlId in the metadata, not only for those
            // that received a recommended value. Each one uses the value read at its own
            // valueKeyPath, and ids with no matching control are dropped.
            return nodeMetadata
                .map { it.controlId }
                .distinct()
                .mapNotNull {
                    getControlById(currentOptions, it)?.let { control ->
                        control.toUiModel(
                            myOptions = currentOptions,
                            value = keyPathUtil.getValueAtKeyPath(
                                control.valueKeyPath,
                                currentOptions.state
                            ))
                    }
                }
                .toImmutableList()
        }
    }


    /**
     * A failure to stop therapy only shows the generic dialog with DEVICE_CONTROL_9; success
     * publishes nothing here.
     */
    private suspend fun endTherapy() {
        repository.stopTherapy().onFailure { e ->
            updateUiGenericErrorDialog(DebugErrors.DEVICE_CONTROL_9, "Attempting to stop therapy and result was unsuccessful: ${e.message}")
        }
    }

    /**
     * Equal when both are the same instance, or when they have the same size and each pair at the
     * same index is equal under valuesEqualWithNumbersAsBigDecimal. A null list equals only
     * another null list.
     */
    private fun List<*>?.equalsListWithNumbersAsBigDecimal(other: List<*>?): Boolean {
        if (this === other) return true
        if (this == null || other == null || size != other.size) return false
        return indices.all { valuesEqualWithNumbersAsBigDecimal(this[it], other[it]) }
    }

    /**
     * Walks only this map's keys, so a key missing from the other map compares its value with
     * null. For example, {"a": null} and {"b": null} have equal sizes and compare equal.
     */
    private fun Map<*, *>?.equalsWithNumbersAsBigDecimal(other: Map<*, *>?): Boolean {
        if (this === other) return true
        if (this == null || other == null) return false
        if (size != other.size) return false
        return keys.all { valuesEqualWithNumbersAsBigDecimal(this[it], other[it]) }
    }

    /**
     * Both sides of the condition are resolved against the whole options state, not just FGState,
     * and EvaluateMyOptionsUseCase does the comparison with the condition's operator.
     */
    private fun evaluate(myOptions: MyOptions, condition: MyOptions.Section.ControlGroup.Control.Condition): Boolean {
        val fgState = myOptions.state

        val lhs = keyPathUtil.resolveValue(condition.lhs, fgState)
        val rhs = keyPathUtil.resolveValue(condition.rhs, fgState)

        return evaluateMyOptionsUseCase(lhs, condition.op, rhs)
    }

    /**
     * removeKeyPath returns a map that the next path is removed from in turn, so the result lacks
     * every listed path; an empty list returns the input map itself.
     */
    private fun excludeNodesOnSet(fgState: Map<String, Any?>, nodesToExclude: List<String>): Map<String, Any?> {
        var mutableFgState = fgState

        nodesToExclude.forEach { path ->
            mutableFgState = keyPathUtil.removeKeyPath(path, mutableFgState)
        }

        return mutableFgState
    }

    /**
     * Matches on id only, so a UI control built earlier still finds its current model control. It
     * returns the first control with that id across all sections and groups, or null if there is
     * none.
     */
    private fun getControl(myOptions: MyOptions, uiControl: UiModel.Section.ControlGroup.Control): MyOptions.Section.ControlGroup.Control? {
        return myOptions.sections
            .flatMap { section -> section.controlGroups }
            .flatMap { controlGroup -> controlGroup.controls }
            .find { control -> control.id == uiControl.id }
    }

    /**
     * The same lookup by a plain id, used for subcontrols, PTCS nodes and onSync cascades.
     */
    private fun getControlById(myOptions: MyOptions, controlId: String): MyOptions.Section.ControlGroup.Control? {
        return myOptions.sections
            .flatMap { section -> section.controlGroups }
            .flatMap { controlGroup -> controlGroup.controls }
            .find { control -> control.id == controlId }
    }

    /**
     * Builds the whole-number and first-decimal wheels from every range condition whose condition
     * list is non-empty and all passes; passing ranges append to the same lists. For example,
     * precision 1, min 0.5 and max 25.0 give whole values 0 to 25. A selected 12.5 then gets
     * decimals 0 to 9 with indexes 12 and 5, while a selected 0.7 gets decimals 5 to 9.
     */
    private fun getDecimalPicker(myOptions: MyOptions, decimalRangeConditions: List<MyOptions.Section.ControlGroup.Control.DecimalPickerRangeCondition>?, selectedValue: Any?): UiModel.Section.ControlGroup.Control.Type.DecimalPicker {
        val whole = mutableListOf<Int>()
        val decimal = mutableListOf<Int>()
        // A selected value that is not a Number is treated as 0.0.
        val doubleSelectedValue = (selectedValue as? Number)?.toDouble() ?: 0.0

        decimalRangeConditions?.forEach { decimalRangeCondition ->
            var conditionResult = decimalRangeCondition.conditions.isNotEmpty()
            decimalRangeCondition.conditions.forEach { condition ->
                conditionResult = conditionResult && evaluate(myOptions, condition)
            }
            if (conditionResult) {
                val fgState = myOptions.state
                val precision = decimalRangeCondition.thenRange.precision

                val wholeMinRaw = keyPathUtil.resolveValue(decimalRangeCondition.thenRange.min, fgState)
                // toInt truncates toward zero, so a min of 25.7 gives a whole part of 25 and a
                // first decimal of 7. A bound that does not parse falls back to 0 here.
                val wholeMinFloor = try { BigDecimal(wholeMinRaw.toString()).setScale(precision).toInt() } catch (e: NumberFormatException) { 0 }
                // First decimal digit of the bound
                val wholeMinDecima = try {
                    (BigDecimal(wholeMinRaw.toString()).setScale(precision)
                            - wholeMinFloor.toBigDecimal())
                            .multiply(10.toBigDecimal())
                            .toInt()
                } catch (e: NumberFormatException) {
                    // An unparseable min starts the decimals at 0.
                    0
                }

                val wholeMaxRaw = keyPathUtil.resolveValue(decimalRangeCondition.thenRange.max, fgState)
                val wholeMaxFloor = try { BigDecimal(wholeMaxRaw.toString()).setScale(precision).toInt() } catch (e: NumberFormatException) { 0 }
                val wholeMaxDecimal = try {
                    (BigDecimal(wholeMaxRaw.toString()).setScale(precision)
                            - wholeMaxFloor.toBigDecimal())
                            .multiply(10.toBigDecimal())
                            .toInt()
                } catch (e: NumberFormatException) {
                    // An unparseable max has a whole part of 0, which the end rule below widens to
                    // 99, and its decimals run up to 9. With a min whose whole part is 0, the
                    // range therefore becomes 0 to 99.
                    9
                }

                // A step outside 1 to 9 falls back to 1. For example, a step of 5 gives decimals 0
                // and 5, while 0 or 10 gives every digit.
                val decimalStep = decimalRangeCondition.thenRange.decimalStep.takeIf { step -> step in 1..9 } ?: 1

                // A range with a negative min or with a max below the min adds nothing, which
                // leaves both wheels empty and both indexes at -1 unless another range passes.
                if (wholeMaxFloor >= wholeMinFloor && wholeMinFloor >= 0) {
                    // Whole parts outside 1 to 99 are replaced, the start by 0 and the end by 99,
                    // so a max of 0.5 yields whole values 0 to 99.
                    val wholeStart = wholeMinFloor
                        .takeIf { wholeMinFloor >= 1 && wholeMinFloor < 100 }
                        ?: 0
                    val wholeEnd = wholeMaxFloor
                        .takeIf { wholeMaxFloor >= 1 && wholeMaxFloor < 100 }
                        ?: 99

                    whole.addAll(wholeStart..wholeEnd)

                    // The bound decimals only apply when the selected whole value sits on that bound
                    val selectedWhole = doubleSelectedValue.toInt()
                    decimal.addAll(
                        when {
                            // When min and max share a whole part, the decimals run between both
                            // bound decimals; for example, 3.2 to 3.8 gives 2 to 8.
                            wholeStart == wholeEnd -> wholeMinDecima..wholeMaxDecimal step decimalStep
                            selectedWhole == wholeStart -> wholeMinDecima..9 step decimalStep
                            selectedWhole == wholeEnd -> 0..wholeMaxDecimal step decimalStep
                            else -> 0..9 step decimalStep
                        }
                    )
                }
            }
        }

        // Indexes are -1 when the selected value is outside the built lists. The decimal digit is
        // taken from the value times 10 modulo 10, so 12.5 gives 5.
        val wholeIndex = whole.indexOf(doubleSelectedValue.toInt())
        val decimalIndex = decimal.indexOf((doubleSelectedValue * 10 % 10).toInt())

        return UiModel.Section.ControlGroup.Control.Type.DecimalPicker(
            valuesUnits = whole.toList().toImmutableList(),
            valuesDecimals = decimal.toList().toImmutableList(),
            selectedIndexUnits = wholeIndex,
            selectedIndexDecimal = decimalIndex,
        )
    }

    private fun getDeviceControlMetadata(): DeviceControlMetadata {
        return appPreferencesData.deviceControlMetadata
    }

    /**
     * Resolves the key path to a map and reads its "markdown" and "media" entries as strings, each
     * empty when absent. No key path, or a target that is not a map, gives null.
     */
    private fun getEducationContent(fgState: Map<String, Any?>, educationContentKeyPath: String?): UiModel.Section.ControlGroup.Control.EducationContent? {
        return educationContentKeyPath?.let { educationContentKeyPath ->
            val educationResource = keyPathUtil.resolveKeyPath(educationContentKeyPath, fgState) as? Map<String, Any?>
            educationResource?.let { educationResource ->
                UiModel.Section.ControlGroup.Control.EducationContent(
                    markdownStringKey = keyPathUtil.resolveKeyPath("markdown", educationResource)?.toString() ?: "",
                    mediaStringKey = keyPathUtil.resolveKeyPath("media", educationResource)?.toString() ?: ""
                )
            }
        }
    }

    /**
     * The keys of the FGState map name the parameters to request from the accessory; the result is
     * null when FGState is missing or not a map.
     */
    private fun getFeatures(myOptions: MyOptions): Set<String>? {
        return (myOptions.state["FGState"] as? Map<String, *>)?.keys
    }

    /**
     * A null key path, or one that does not resolve to a list, gives EMPTY_PICKER. Labels default
     * to an empty string, and getSelectedIndex matches the selection.
     */
    private fun getPicker(myOptions: MyOptions, pickerKeyPath: String?, selectedValue: Any?): UiModel.Section.ControlGroup.Control.Type.Picker {
        return when (pickerKeyPath) {
            null -> EMPTY_PICKER
            else -> getPickerItems(myOptions, pickerKeyPath)?.let { items ->
                val pickerItems = items.map { item ->
                    UiModel.Section.ControlGroup.Control.Type.Picker.Item(
                        labelStringKey = item["label"]?.toString() ?: "",
                        value = item["value"]
                    )
                }
                UiModel.Section.ControlGroup.Control.Type.Picker(
                    items = pickerItems.toImmutableList(),
                    selectedIndex = getSelectedIndex(pickerItems, selectedValue)
                )
            } ?: EMPTY_PICKER
        }
    }

    /**
     * The as? cast checks only that the target is a List; the element type is not verified.
     */
    private fun getPickerItems(myOptions: MyOptions, pickerKeyPath: String?): List<Map<String, Any?>>? {
        return pickerKeyPath?.let { pickerKeyPath ->
            keyPathUtil.resolveKeyPath(pickerKeyPath, myOptions.state) as? List<Map<String, Any?>>
        }
    }

    /**
     * Returns the first item whose value matches, or -1. Two numbers match after both are rounded
     * half-up to one decimal place, so an item of 1.0 matches a selected 1 and an item of 2.04
     * matches 2.0; anything else uses plain equality.
     */
    private fun getSelectedIndex(items: List<UiModel.Section.ControlGroup.Control.Type.Picker.Item>, selectedValue: Any?): Int {
        return items.indexOfFirst { item ->
            val itemValue = item.value

            when {
                itemValue is Number && selectedValue is Number -> {
                    try {
                        itemValue.toDouble().toBigDecimal().setScale(1, RoundingMode.HALF_UP) == selectedValue.toString().toBigDecimal().setScale(1, RoundingMode.HALF_UP)
                    } catch (e: NumberFormatException) {
                        // If the selected value's text is not a valid decimal, plain equality
                        // decides.
                        itemValue == selectedValue
                    }
                }
                else -> itemValue == selectedValue
            }
        }
    }

    /**
     * V1 gives a flat layout. V2 and V3 give a grid or a list carrying the top of the control
     * stack, which is null at the top level.
     */
    private fun getUserExperience(): UiModel.UserExperience {
        return when (val version = getDeviceControlMetadata().version) {
            DeviceControlMetadata.Version.V1 -> UiModel.UserExperience.Flat
            DeviceControlMetadata.Version.V2 -> UiModel.UserExperience.Structured(
                structureType = UiModel.UserExperience.Structured.StructureType.Grid,
                selectedControl = selectedControlStack.peek()
            )
            DeviceControlMetadata.Version.V3 -> UiModel.UserExperience.Structured(
                structureType = UiModel.UserExperience.Structured.StructureType.List,
                selectedControl = selectedControlStack.peek()
            )
        }
    }

    /**
     * Reads the accessory's parameters again and compares their hash with lastFgStateHash. A
     * failed or non-map read counts as unchanged and a null stored hash counts as changed. Missing
     * features show DEVICE_CONTROL_5 but still return false, so the apply goes ahead.
     */
    private suspend fun hasFgStateBeenUpdated(myOptions: MyOptions): Boolean {
        return when (val featuresUpdateTrigger = getFeatures(myOptions)) {
            null -> {
                updateUiGenericErrorDialog(DebugErrors.DEVICE_CONTROL_5, "Features is null when checking if FG state has been updated")
                false
            }
            else -> {
                val accessorySettingsFgState = repository.getAccessorySettings(featuresUpdateTrigger).getOrNull() as? Map<*, *>
                when {
                    null == accessorySettingsFgState -> false
                    null == lastFgStateHash -> true
                    accessorySettingsFgState.hashCode() != lastFgStateHash -> true
                    else -> false
                }
            }
        }
    }

    /**
     * Compares the current UIState with the snapshot, numbers as one-decimal BigDecimals, so 5 and
     * 5.0 are not a change. Returns false when either side is missing.
     */
    private fun hasUnsavedChanges(): Boolean {
        return (myOptions?.state?.get("UIState") as? Map<*, *>)?.let { currentUIState ->
            initialUiState?.let { initialUiState ->
                !currentUIState.equalsWithNumbersAsBigDecimal(initialUiState)
            }
        } ?: false
    }

    /**
     * Republishes the current options with no dialog. It does nothing while myOptions is null, so
     * a dialog raised before the first load stays up.
     */
    private fun hideDialog() {
        updateUiSuccess(dialog = null)
    }

    /**
     * Dismissing or postponing the sheet also turns the PTCS opt-in off.
     */
    private fun onPtcsBottomSheetDismissed() {
        onPtcsEnabledChanged(false)
    }

    /**
     * Closes the sheet, then sends the recommended copy through applyChanges directly, so the
     * settings-conflict check in doApplyChanges is not run. The updateUiSuccess call here also
     * clears any dialog.
     */
    private fun onPtcsRecommendationApplied() {
        uiModel = uiModel.copy(bottomSheetState = BottomSheetState.Dismissed)
        updateUiSuccess()
        // The recommended settings reach the machine as My Options' own apply sends them.
        ptcsMyOptions?.let { recommended ->
            updateUiLoading()
            viewModelScope.launch(mainDispatcher) { applyChanges(recommended) }
        }
    }

    /**
     * Runs for each status from the repository's status flow. Therapy raises TherapyDetected
     * unless that or GenericError is already up, and standby clears TherapyDetected. The
     * connection flag then clears DeviceDisconnected, or raises it when no dialog is up.
     */
    internal fun onRadConnectionStatus(radConnectionStatus: RadConnectionStatus) {
        val fgState = radConnectionStatus.deviceState
        // The dialog is read once before the switch, so the connection check below still sees the
        // earlier value. A disconnected status during therapy with no dialog first sets
        // TherapyDetected and then replaces it with DeviceDisconnected.
        val dialog = uiModel.dialog

        when (fgState) {
            FgState.THERAPY -> {
                // If we are already in therapy or an error, we don't care about showing a dialog.
                if (dialog != Dialog.TherapyDetected && dialog != Dialog.GenericError) {
                    _uiState.update {
                        Resource.Success(
                            uiModel.copy(dialog = Dialog.TherapyDetected).also {
                                uiModel = it
                            }
                        )
                    }
                } else {
                    // Returning here skips the connection check, so a lost connection is not shown
                    // while TherapyDetected or GenericError is up.
                    return
                }
            }

            FgState.STANDBY -> {
                if (dialog == Dialog.TherapyDetected) {
                    hideDialog()
                }
            }

            FgState.RESET,
            FgState.UNKNOWN,
            FgState.MASK_FIT,
            FgState.RESET_COMPLIANCE,
            FgState.TEST_MODE,
            FgState.SYSTEM_ERROR,
            FgState.SETUP,
            FgState.TEST_DRIVE -> {
                // Valid states: don't act
            }
        }

        if (radConnectionStatus.isConnected()) {
            if (dialog == Dialog.DeviceDisconnected) {
                hideDialog()
            }
        } else if (dialog == null) {
            // Only an empty dialog slot is filled, so a disconnect does not replace a conflict,
            // unsaved-changes or error dialog.
            _uiState.update {
                Resource.Success(
                    uiModel.copy(dialog = Dialog.DeviceDisconnected).also {
                        uiModel = it
                    }
                )
            }
        }
    }

    /**
     * Runs each action whose conditions all pass, in list order, against the same state map, so a
     * later condition or action sees values written by an earlier one. Writes go into the passed
     * options' state in place.
     */
    private fun processConditionActions(
        myOptions: MyOptions,
        conditionActions: List<MyOptions.Section.ControlGroup.Control.ConditionAction>
    ) {
        val mutableState = myOptions.state
        conditionActions.forEach { conditionAction ->
            // An action without conditions is never run.
            val allConditionsPass = conditionAction.conditions.isNotEmpty() &&
                conditionAction.conditions.all { condition -> evaluate(myOptions, condition) }
            if (allConditionsPass) {
                conditionAction.thenDo.forEach { thenDo ->
                    when (thenDo.action) {
                        MyOptions.Section.ControlGroup.Control.ThenDo.Action.UPDATE_VALUE -> {
                            val keyPath = thenDo.keyPath ?: ""
                            keyPathUtil.set(
                                mutableState,
                                keyPath,
                                keyPathUtil.resolve(thenDo.newValue, mutableState)
                            )
                        }

                        // The Celsius value is resolved against the state first; for example, 100
                        // writes 212.0, and a non-number writes nothing.
                        MyOptions.Section.ControlGroup.Control.ThenDo.Action.UPDATE_VALUE_CONVERT_TO_FAHRENHEIT -> {
                            val keyPath = thenDo.keyPath ?: ""
                            updateValueConvertToFahrenheit(
                                mutableState,
                                keyPath,
                                keyPathUtil.resolve(thenDo.celsiusValue, mutableState)
                            )
                        }

                        MyOptions.Section.ControlGroup.Control.ThenDo.Action.UPDATE_VALUE_CONVERT_TO_CELSIUS -> {
                            val keyPath = thenDo.keyPath ?: ""
                            updateValueConvertToCelsius(
                                mutableState,
                                keyPath,
                                keyPathUtil.resolve(thenDo.fahrenheitValue, mutableState)
                            )
                        }

                        MyOptions.Section.ControlGroup.Control.ThenDo.Action.ROUND_TO_NEAREST_STEP -> {
                            val keyPath = thenDo.keyPath ?: ""
                            roundToNearestStep(mutableState, keyPath, thenDo.roundToNearestStep)
                        }

                        // Runs another control's onSync actions in place, so an action can trigger
                        // a cascade through other controls.
                        MyOptions.Section.ControlGroup.Control.ThenDo.Action.PROCESS_ON_SYNC -> {
                            processOnSyncForControl(myOptions, thenDo.controlId)
                        }

                        else -> Unit
                    }
                }
            }
        }
    }

    /**
     * Runs every control's onSync actions once, section by section and in control order, against
     * the freshly synced state.
     */
    private suspend fun processOnSync(myOptions: MyOptions) {
        myOptions.sections.forEach { section ->
            section.controlGroups.flatMap { it.controls }.forEach { control ->
                processConditionActions(myOptions, control.onSync)
            }
        }
    }

    /**
     * An unknown control id does nothing.
     */
    private fun processOnSyncForControl(myOptions: MyOptions, controlId: String) {
        val control = myOptions.sections
            .flatMap { it.controlGroups }
            .flatMap { it.controls }
            .filter { it.id == controlId }
            .firstOrNull() ?: return
        processConditionActions(myOptions, control.onSync)
    }

    /**
     * Extension form so a Result can be recorded inline and still returned; the JVM name keeps its
     * signature apart from the overload below.
     */
    @JvmName("recordResultException")
    private fun <T> Result<T>.recordException(): Result<T> = recordException(this)

    /**
     * Passes a failure's throwable to recordException and hands the same Result back; a success is
     * returned untouched.
     */
    private fun <T> recordException(result: Result<T>): Result<T> {
        result.exceptionOrNull()?.let {
            recordException(it)
        }
        return result
    }

    /**
     * Rounds the number at the key path to the nearest multiple of step with kotlin.math.round,
     * which breaks ties toward even. So 7.3 with step 0.5 becomes 7.5, while 7.25 becomes 7.0.
     * Non-numbers, a null step or a step of 0 or less leave the value as it was, and a rounded
     * result is stored as a Double.
     */
    private fun roundToNearestStep(
        state: Map<String, Any?>,
        keyPath: String,
        step: Number?
    ) {
        val currentValue = keyPathUtil.get(keyPath, state)
        when (currentValue) {
            is Number -> {
                if (step != null && step.toDouble() > 0) {
                    val steps = round(currentValue.toDouble() / step.toDouble())
                    val roundedValue = steps * step.toDouble()
                    keyPathUtil.set(state, keyPath, roundedValue)
                }
            }

            else -> Unit
        }
    }

    private fun showDialog(dialog: Dialog) {
        updateUiSuccess(dialog = dialog)
    }

    /**
     * Stops early with the DeviceDisconnected dialog and no sections when the device is not ready.
     * Otherwise it requests the parameters named by the FGState keys, stores them under FGState in
     * a new top-level map and records their hash. It then runs all onSync actions, takes the
     * UIState snapshot and publishes the result, keeping the current dialog. Missing features, a
     * failed read and a null result each show their own error code.
     */
    private suspend fun syncSettingsFromAccessory(myOptions: MyOptions): Result<Unit> {
        val isDeviceReady = repository.isDeviceReady()
        if (!isDeviceReady) {
            // This publish builds a fresh model, so the sections and the bottom sheet are reset.
            // uiModel itself is not updated here, so the next copy-based update starts from the
            // previous model.
            _uiState.update {
                Resource.Success(
                    UiModel(
                        isLoading = false,
                        isModified = hasUnsavedChanges(),
                        ptcsState = ptcsState,
                        dialog = Dialog.DeviceDisconnected,
                        userExperience = getUserExperience(),
                        sections = persistentListOf()
                    )
                )
            }
            return Result.failure(IllegalStateException("Device is disconnected"))
        }

        getFeatures(myOptions)?.let {
            val fromAccessory = repository.getAccessorySettings(it)
            if (fromAccessory.isFailure) {
                updateUiGenericErrorDialog(
                    DebugErrors.DEVICE_CONTROL_8,
                    "Attempting to get accessory state and GET result was unsuccessful: ${fromAccessory.exceptionOrNull()?.message}"
                )
                return recordException(
                    Result.failure(
                        IOException(
                            "Error getting accessory settings",
                            fromAccessory.exceptionOrNull()
                        )
                    )
                )
            }

            val parameters = fromAccessory.getOrNull()
            if (parameters == null) {
                updateUiGenericErrorDialog(
                    DebugErrors.DEVICE_CONTROL_7,
                    "Attempting to get accessory state and params were null"
                )
                return recordException(Result.failure(IllegalStateException("parameters are null")))
            }

            // Only the top-level map is copied; nested maps such as UIState are still shared with
            // the passed options.
            val newState = myOptions.state.toMutableMap()
            newState["FGState"] = parameters
            // The hash is taken before onSync actions run, from the values exactly as the
            // accessory returned them.
            lastFgStateHash = parameters.hashCode()

            val updatedMyOptions = myOptions.copy(
                state = newState
            )
            this.myOptions = updatedMyOptions
            processOnSync(updatedMyOptions)

            // Taken after onSync has run, from the UIState map the passed options point to; the
            // deep copy keeps later edits from reaching the baseline.
            initialUiState =
                (myOptions.state["UIState"] as? Map<*, *>)?.let { deepCopy(it) }
            // updateUiSuccess assigns myOptions again and keeps whatever dialog is currently up,
            // for example a TherapyDetected raised during the read.
            updateUiSuccess(updatedMyOptions, uiModel.dialog)
            return Result.success(Unit)
        } ?: run {
            updateUiGenericErrorDialog(
                DebugErrors.DEVICE_CONTROL_6,
                "Features is null when attempting to sync from accessory"
            )
            return recordException(Result.failure(IllegalStateException("features is null")))
        }
    }

    /**
     * Stamps SettingProfiles.Attributes with SourceTag.Default's source and transaction id in the
     * map about to be sent.
     */
    private fun tagUpdateSource(fgState: Map<String, Any?>) {
        keyPathUtil.set(fgState, "SettingProfiles.Attributes.Source", SourceTag.Default.source)
        keyPathUtil.set(fgState, "SettingProfiles.Attributes.TransactionIdentifier", SourceTag.Default.transactionId)
    }

    @JvmName("numberToBigDecimal")
    private fun Number.toBigDecimal(): BigDecimal = toBigDecimal(this)

    /**
     * Converts a supported Number to a BigDecimal with one decimal place, rounding half-up, so 3
     * becomes 3.0 and 2.45 becomes 2.5. Other Number types are logged and treated as 0.0.
     */
    private fun toBigDecimal(number: Number): BigDecimal = when (number) {
        is BigDecimal -> number.setScale(1, RoundingMode.HALF_UP)
        is BigInteger -> BigDecimal(number).setScale(1, RoundingMode.HALF_UP)
        is Long, is Int, is Short, is Byte -> BigDecimal.valueOf(number.toLong())
            .setScale(1, RoundingMode.HALF_UP)

        is Double, is Float -> BigDecimal.valueOf(number.toDouble())
            .setScale(1, RoundingMode.HALF_UP)

        else -> {
            Log.d("com.example.app.debug", "Unsupported Number type: ${number::class}")
            toBigDecimal(0).setScale(1, RoundingMode.HALF_UP)
        }
    }

    @JvmName("controlToUiModel")
    private fun MyOptions.Section.ControlGroup.Control.toUiModel(myOptions: MyOptions, value: Any?) = toUiModel(this, myOptions, value)

    /**
     * Builds one UI control from a model control and the value read for it. The description key
     * comes from descriptionKeyPath plus ".markdown", and the type depends on the control type and
     * the metadata version. Subcontrols are built recursively and receive the parent's value as
     * their own lastSyncedValue and selection.
     */
    private fun toUiModel(
        control: MyOptions.Section.ControlGroup.Control,
        myOptions: MyOptions,
        value: Any?,
    ): UiModel.Section.ControlGroup.Control {
        val state = myOptions.state

        val descriptionString = control.descriptionKeyPath?.let {
            keyPathUtil.get(
                control.descriptionKeyPath + ".markdown",
                state
            )?.toString() ?: ""
        } ?: ""

        // A non-empty disableIfAll list decides alone and disables only when all its conditions
        // pass. disableIfAny is checked only when that list is null or empty, and it disables on
        // any pass. So if disableIfAll has a failing condition, the control stays enabled even
        // when disableIfAny would pass.
        return UiModel.Section.ControlGroup.Control(
            id = control.id,
            isEnabled = !(control.disableIfAll?.takeIf { it.isNotEmpty() }?.let { keyPaths ->
                keyPaths.all { keyPath -> evaluate(myOptions, keyPath) }
            } ?: control.disableIfAny?.takeIf { it.isNotEmpty() }?.let { keyPaths ->
                keyPaths.any { keyPath -> evaluate(myOptions, keyPath) }
            } ?: false),
            labelStringKey = control.label,
            descriptionStringKey = descriptionString,
            description = getEducationContent(state, control.descriptionKeyPath),
            recommendation = getEducationContent(state, control.recommendationKeyPath),
            lastSyncedValue = value,
            type = when (control.type) {
                // V1 always uses a list picker; V2 and V3 use a two-sided picker when exactly two
                // items exist.
                MyOptions.Section.ControlGroup.Control.Type.PICKER -> {
                    when (getDeviceControlMetadata().version) {
                        DeviceControlMetadata.Version.V1 -> getPicker(
                            myOptions,
                            control.pickerItemsKeyPath,
                            value
                        )

                        DeviceControlMetadata.Version.V2,
                        DeviceControlMetadata.Version.V3 -> {
                            val items = getPickerItems(myOptions, control.pickerItemsKeyPath)
                            if (items != null && items.size == 2) {
                                // The right side is selected only when value equals the second
                                // item's value under plain equality, so an Int 1 does not match a
                                // Double 1.0 here, unlike in getSelectedIndex; any other value
                                // selects the left side.
                                UiModel.Section.ControlGroup.Control.Type.DualPicker(
                                    leftItem = UiModel.Section.ControlGroup.Control.Type.DualPicker.Item(
                                        labelStringKey = items[0]["label"]?.toString() ?: "",
                                        value = items[0]["value"]
                                    ),
                                    rightItem = UiModel.Section.ControlGroup.Control.Type.DualPicker.Item(
                                        labelStringKey = items[1]["label"]?.toString() ?: "",
                                        value = items[1]["value"]
                                    ),
                                    dualPickerSelection = if (value == items[1]["value"]) DualPickerSide.RIGHT else DualPickerSide.LEFT
                                )
                            } else {
                                // Fall back to normal picker if there aren't two items.
                                getPicker(myOptions, control.pickerItemsKeyPath, value)
                            }
                        }
                    }
                }

                MyOptions.Section.ControlGroup.Control.Type.TOGGLE -> {
                    UiModel.Section.ControlGroup.Control.Type.Toggle
                }

                MyOptions.Section.ControlGroup.Control.Type.DECIMAL_PICKER -> {
                    getDecimalPicker(myOptions, control.decimalRange, value)
                }
            },
            iconImagePath = when (getDeviceControlMetadata().version) {
                // Icon folder per metadata version; V1 has no icons.
                DeviceControlMetadata.Version.V1 -> null
                DeviceControlMetadata.Version.V2 -> "file:///android_asset/non_localized/device_control/v2/control_icons"
                DeviceControlMetadata.Version.V3 -> "file:///android_asset/non_localized/device_control/v3/control_icons"
            },
            subcontrols = control.subcontrols?.mapNotNull { subcontrolId ->
                getControlById(myOptions, subcontrolId)
            }?.map { toUiModel(it, myOptions, value) }?.toPersistentList(),
            valueKeyPath = control.valueKeyPath
        )
    }

  /**
   * Rebuilds the full model from newMyOptions, which also becomes myOptions. With a control
   * selected, the sections list only its subcontrols; otherwise they list all controls for V1 and
   * V3 and the non-subcontrols for V2. Hidden controls are dropped, each other control is built
   * with the value at its valueKeyPath, and the result is published with the given loading flag
   * and dialog. Omitting dialog clears it.
   */
  private fun updateUiState(
    isLoading: Boolean,
    dialog: Dialog? = null,
    newMyOptions: MyOptions?,
  ) {
    myOptions = newMyOptions

    val selectedControl = selectedControlStack.peek()

    val uiSections = newMyOptions?.sections?.map { section ->
      UiModel.Section(
        titleStringKey = section.title,
        controlGroups = section.controlGroups.map { controlGroup ->
          UiModel.Section.ControlGroup(
            descriptionKey = controlGroup.descriptionKey,
            controls = controlGroup.controls.filter { control ->
              if (selectedControl != null) {
                // Filters by id against the subcontrols of the selected control as it was last
                // built, so the visible set follows the top of the stack.
                control.id in selectedControl.subcontrols?.map { it.id }.orEmpty()
              } else {
                when (getDeviceControlMetadata().version) {
                  DeviceControlMetadata.Version.V1, DeviceControlMetadata.Version.V3 -> {
                    true
                  }

                  // The outer none does not use its section, so when any section is present a
                  // control is kept only when no control in its own group lists its id among its
                  // subcontrols.
                  DeviceControlMetadata.Version.V2 -> {
                    // skip controls that are listed as subcontrols in this group
                    newMyOptions.sections.none { section ->
                      controlGroup.controls.any {
                        control.id in it.subcontrols.orEmpty()
                      }
                    }
                  }
                }
              }
            }.mapNotNull { control ->
              if (control.hideIfAll?.all { condition ->
                  evaluate(
                    myOptions = newMyOptions,
                    condition = condition
                  )
                } == true || control.hideIfAny?.any { condition ->
                  evaluate(
                    myOptions = newMyOptions,
                    condition = condition
                  )
                } == true) {
                // A control is hidden when every hideIfAll condition passes or any hideIfAny
                // condition passes. A non-null but empty hideIfAll list counts as all passing and
                // hides the control.
                null
              } else {
                control.toUiModel(
                  myOptions = newMyOptions,
                  value = keyPathUtil.getValue(
                    keyPath = control.valueKeyPath,
                    state = newMyOptions.state,
                  )
                )
              }
            }.toImmutableList()
          )
        }.toImmutableList()
      )
    } ?: emptyList()

    // keep only sections that contain at least one control
    val filteredUiSections = uiSections.filter { section ->
      section.controlGroups.filter { group ->
        group.controls.filter {
          // Groups with no controls are kept inside a section that has at least one non-empty
          // group.
          true
        }.isNotEmpty()
      }.isNotEmpty()
    }

    // If another publish lands between the read and the set, compareAndSet fails and the loop
    // rebuilds uiModel from the field's current value before trying again.
    do {
      val currentResource = _uiState.value

      uiModel = uiModel.copy(
        isLoading = isLoading,
        isModified = hasUnsavedChanges(),
        ptcsState = ptcsState,
        dialog = dialog,
        userExperience = getUserExperience(),
        sections = filteredUiSections.toImmutableList()
      )

      val newResource = Resource.Success(uiModel)
    } while (!_uiState.compareAndSet(currentResource, newResource))
  }

  /**
   * Keeps the current dialog and options while marking the screen as loading.
   */
  private fun updateUiLoading() {
    updateUiState(isLoading = true, dialog = uiModel.dialog, newMyOptions = myOptions)
  }

  /**
   * Publishes the current options as not loading with the given dialog, which defaults to none.
   * With no options loaded it publishes nothing.
   */
  private fun updateUiSuccess(dialog: Dialog? = null) {
    myOptions?.let {
      updateUiSuccess(
        newMyOptions = it,
        dialog = dialog,
      )
    }

  }

  /**
   * Marks the screen not loading and shows GenericError over the current sections, then reports
   * the error number and message.
   */
  private fun updateUiGenericErrorDialog(code: DebugErrors, message: String) {
    do {
      val currentResource = _uiState.value

      uiModel = uiModel.copy(
        isLoading = false,
        dialog = Dialog.GenericError,
      )

      val nextResource = Resource.Success(uiModel)
    } while (!_uiState.compareAndSet(currentResource, nextResource))

    reportError(code.errorNumber, message)
  }



  /**
   * Writes the value minus 32, times 5, divided by 9 as a Double, so 212 gives 100.0; a non-number
   * writes nothing.
   */
  private fun updateValueConvertToCelsius(
    state: Map<String, Any?>,
    keyPath: String,
    value: Any?,
  ) {
    if (value !is Number) return

    val newValue = (value.toDouble() - 32) * 5 / 9
    keyPathUtil.setValue(
      state = state,
      keyPath = keyPath,
      value = newValue
    )
  }

  /**
   * Writes the value times 9, divided by 5, plus 32 as a Double, so 100 gives 212.0; a non-number
   * writes nothing.
   */
  private fun updateValueConvertToFahrenheit(
    state: Map<String, Any?>,
    keyPath: String,
    value: Any?,
  ) {
    if (value !is Number) return

    val newValue = value.toDouble() * 9 / 5 + 32
    keyPathUtil.setValue(
      state = state,
      keyPath = keyPath,
      value = newValue
    )
  }

  /**
   * Exclusions are removed from the FG state before the source attributes are written into the map
   * that gets sent.
   */
  private fun validateAccessoryUpdate(
    validation: MyOptions.Validation,
    fgState: Map<String, Any?>
  ): Map<String, Any?> {
    val filteredState = excludeNodesOnSet(fgState, validation.excludeNodesOnSet)
    tagUpdateSource(filteredState)
    return filteredState
  }

  /**
   * Shows loading at once, then runs the conflict check and the apply on the main dispatcher.
   */
  fun onApplyChanges() {
    updateUiLoading()
    viewModelScope.launch(mainDispatcher) {
      doApplyChanges()
    }
  }

  /**
   * Pushes the control so the next rebuild shows its subcontrols, tells the screen to open its
   * detail, and republishes, which also clears any dialog.
   */
  fun onControlSelected(control: UiModel.Section.ControlGroup.Control) {
    viewModelScope.launch(mainDispatcher) {
      selectedControlStack.push(control)
      _eventFlow.emit(
        value = Event.Navigate.ControlDetail(id = control.id)
      )
      updateUiSuccess()
    }
  }

  /**
   * Compares numbers by their one-decimal BigDecimal form, maps and lists recursively, and
   * everything else by equality. A number never equals a non-number, so 5 and "5" differ.
   */
  private fun valuesEqualWithNumbersAsBigDecimal(
    value: Any?,
    otherValue: Any?,
  ): Boolean {
    return when {
      value is Number && otherValue is Number -> {
        value.toBigDecimal() == otherValue.toBigDecimal()
      }
      value is Map<*, *> && otherValue is Map<*, *> -> {
        value.equalsWithNumbersAsBigDecimal(otherValue)
      }
      value is List<*> && otherValue is List<*> -> {
        value.equalsListWithNumbersAsBigDecimal(otherValue)
      }
      else -> value == otherValue
    }
  }

  /**
   * Writes the new value into the live state at the control's valueKeyPath, logs it, and runs the
   * control's onChange actions on the same state. It then refreshes the selected control on the
   * stack and republishes. Nothing happens when no options are loaded or the control id is
   * unknown.
   */
  fun onControlUpdate(uiControl: UiModel.Section.ControlGroup.Control, newValue: Any?) {
    myOptions?.let { myOptions ->
      getControl(myOptions, uiControl)?.let { control ->
        viewModelScope.launch(mainDispatcher) {
          _eventFlow.emit(
            value = Event.Snackbar(SnackbarType.Dismiss)
          )
        }

        val state = myOptions.state
        keyPathUtil.setValue(state, control.valueKeyPath, newValue)

        // format the value if it's a number
        val newValueString = if (newValue is Number) {
          // Numbers are logged with one decimal, rounded half-up, so 12 is logged as 12.0 and
          // 12.46 as 12.5.
          newValue.toDouble().toBigDecimal().setScale(1, RoundingMode.HALF_UP).toString()
        } else {
          newValue.toString()
        }

        // analytics
        logEvent(
          event = AnalyticsEvent.MY_OPTIONS_UPDATE_CONTROL_ACTION,
          params = mapOf(
            AnalyticsEvent.Param.CONTROL.paramName to control.id,
            AnalyticsEvent.Param.VALUE.paramName to newValueString,
          )
        )

        // onChange actions run after the write, so their conditions see the new value.
        processConditionActions(myOptions, control.onChange)

        // update the selected control if present
        if (selectedControlStack.isNotEmpty()) {
          // The top entry is replaced by a fresh build with newValue as its value. If its id no
          // longer resolves, the old entry goes back unchanged.
          var updatedControl = selectedControlStack.pop()

          getControl(myOptions, updatedControl)?.let { newControlUIModel ->
            newControlUIModel.toUiModel(myOptions, newValue)?.let { color ->
              updatedControl = color
            }
          }
          selectedControlStack.push(updatedControl)
        }

        uiModel = uiModel.copy(
          isModified = hasUnsavedChanges(),
        )

        // Passing no dialog clears any dialog that was up.
        updateUiSuccess(newMyOptions = myOptions)
      }
    }
  }

  /**
   * Converts the analytics param keys to their paramName strings before logging the screen.
   */
  fun logScreenName(
    analyticScreen: AnalyticScreen,
    params: Map<AnalyticsEvent.Param, String> = emptyMap()
  ) {
    appComponent.analyticsReporter.logScreenName(analyticScreen.screenNameKey, params.mapKeys { it.key.paramName })
  }

    fun onDialogEvent(dialogEvent: DialogEvent) {
        when (dialogEvent) {
            DialogEvent.Exit -> viewModelScope.launch(defaultDispatcher) {
                _eventFlow.emit(Event.Exit)
            }
            // Hides the dialog and leaves; the edited state is not reverted.
            DialogEvent.UnsavedChangesDiscard -> viewModelScope.launch(defaultDispatcher) {
                hideDialog()
                _eventFlow.emit(Event.NavigateBack)
            }
            // Leaves only when the apply succeeds; a conflict or failure leaves its dialog up
            // instead.
            DialogEvent.UnsavedChangesApply -> viewModelScope.launch(mainDispatcher) {
                logEvent(AnalyticsEvent.MY_OPTIONS_APPLY_ACTION)
                hideDialog()
                updateUiLoading()
                doApplyChanges().onSuccess {
                    _eventFlow.emit(Event.NavigateBack)
                }
            }
            // Clears the drill-down stack before going back to therapy control.
            DialogEvent.TherapyDetectedContinue -> viewModelScope.launch(defaultDispatcher) {
                hideDialog()
                selectedControlStack.clear()
                _eventFlow.emit(Event.NavigateBackToTherapyControl)
            }
            // Hides the dialog first, then asks the repository to stop therapy.
            DialogEvent.TherapyDetectedStop -> viewModelScope.launch(mainDispatcher) {
                hideDialog()
                endTherapy()
            }
            DialogEvent.SettingsConflictUpdate -> {
                // With the stored hash cleared, hasFgStateBeenUpdated reports a conflict until the
                // refresh's sync stores a new one. The refresh runs in a launched coroutine and is
                // skipped while the screen is loading, and in that case the hash stays null.
                lastFgStateHash = null  // clear the cached foreground state hash before refreshing
                val currentMyOptions = myOptions
                if (currentMyOptions != null) {
                    lastFgStateHash = null
                    onRefreshSettings()
                    hideDialog()
                }
            }
        }
    }

    /**
     * Runs the same refresh as onRefreshSettings. With options already loaded, this re-reads
     * FGState from the accessory and takes the current UIState as the new baseline.
     */
    fun onDiscardChanges() {
        val loading = (_uiState.value as? Resource.Success<UiModel>)?.data?.isLoading
        if (loading == true) return
        viewModelScope.launch(mainDispatcher) {
            doRefreshSettings()
        }
    }

    /**
     * At the top level with unsaved changes it asks first. Otherwise it pops one drill-down level
     * if there is one, emits NavigateBack and republishes, so the sections follow the new top of
     * the stack.
     */
    fun onNavigateBack() {
        viewModelScope.launch(mainDispatcher) {
            when {
                selectedControlStack.isEmpty() && hasUnsavedChanges() -> {
                    showDialog(Dialog.UnsavedChanges)
                }
                else -> {
                    if (selectedControlStack.isNotEmpty()) {
                        selectedControlStack.pop()
                    }
                    _eventFlow.emit(Event.NavigateBack)
                    updateUiSuccess()
                }
            }
        }
    }

    /**
     * Dismiss and Not now both turn PTCS off; only applying sends the recommendation.
     */
    fun onPtcsBottomSheetAction(action: PtcsBottomSheetAction) {
        when (action) {
            PtcsBottomSheetAction.DISMISSED -> onPtcsBottomSheetDismissed()
            PtcsBottomSheetAction.APPLY_RECOMMENDATION -> onPtcsRecommendationApplied()
            PtcsBottomSheetAction.NOT_NOW -> onPtcsBottomSheetDismissed()
        }
    }

    /**
     * Turning PTCS on opens its bottom sheet and turning it off closes the sheet; the republish
     * also clears any dialog.
     */
    fun onPtcsEnabledChanged(isEnabled: Boolean) {
        ptcsState = ptcsState.copy(isEnabled = isEnabled)

        uiModel = uiModel.copy(
            ptcsState = ptcsState,
            bottomSheetState = if (isEnabled) BottomSheetState.Ptcs else BottomSheetState.Dismissed)

        updateUiSuccess()
    }

    /**
     * Ignored while the published model is loading, so a refresh requested during loading does
     * nothing.
     */
    fun onRefreshSettings() {
        if ((_uiState.value as? Resource.Success)?.data?.isLoading == true) return
        viewModelScope.launch(mainDispatcher) {
            doRefreshSettings()
        }
    }

    /**
     * Publishes the given options as not loading; omitting dialog clears it.
     */
    private fun updateUiSuccess(newMyOptions: MyOptions?, dialog: Dialog? = null) {
        updateUiState(isLoading = false, dialog = dialog, newMyOptions = newMyOptions)
    }

    /**
     * Screen name keys that logScreenName passes to analytics.
     */
    enum class AnalyticScreen(val screenNameKey: String) {
        MyOptions(
            screenNameKey = "MyOptionsScreen",
        ),
        MyOptionsGridOverviewSummary(
            screenNameKey = "MyOptionsGridOverviewScreen",
        ),
        MyOptionsOverview(
            screenNameKey = "MyOptionsOverviewScreen",
        ),
        MyOptionsControlDetail(
            screenNameKey = "MyOptionsDetailScreen",
        );
    }

    /**
     * isFeatureEnabled comes from the PTCS info's isEnabled, and isEnabled from hasUserOptedIn or
     * the user's toggle. recommendation holds the controls built from the recommended copy.
     */
    data class PtcsState(
        val isFeatureEnabled: Boolean,
        val isEnabled: Boolean,
        val recommendation: ImmutableList<UiModel.Section.ControlGroup.Control>?,
    )

    enum class PtcsBottomSheetAction {
        DISMISSED,
        APPLY_RECOMMENDATION,
        NOT_NOW,
    }

    /**
     * Which bottom sheet the screen shows; Ptcs is set only when PTCS is turned on.
     */
    interface BottomSheetState {
        data object Dismissed : BottomSheetState
        data object Ptcs : BottomSheetState
    }

    /**
     * Dialogs the model can carry; UiModel.dialog holds at most one at a time.
     */
    interface Dialog {
        data object SettingsConflict : Dialog
        data object TherapyDetected : Dialog
        data object GenericError : Dialog
        data object UnsavedChanges : Dialog
        data object DeviceDisconnected : Dialog
    }

    /**
     * User responses to those dialogs, handled by onDialogEvent.
     */
    interface DialogEvent {
        data object UnsavedChangesDiscard : DialogEvent
        data object UnsavedChangesApply : DialogEvent
        data object TherapyDetectedStop : DialogEvent
        data object TherapyDetectedContinue : DialogEvent
        data object SettingsConflictUpdate : DialogEvent
        data object Exit : DialogEvent
    }

    /**
     * One-off events emitted on eventFlow.
     */
    interface Event {
        data class Snackbar(val type: SnackbarType) : Event
        /**
         * Its members implement Event directly, not Navigate.
         */
        interface Navigate {
            data object ControlSummary : Event
            data class ControlDetail(val id: String) : Event
        }
        data object NavigateBack : Event
        data object NavigateBackToTherapyControl : Event
        data object Exit : Event
    }

    enum class SnackbarType {
        ApplySettingsSuccess,
        Dismiss,
    }

    /**
     * Immutable screen model published in uiState; isModified holds the hasUnsavedChanges result
     * from when the model was built.
     */
    data class UiModel(
        val isLoading: Boolean,
        val isModified: Boolean,
        val ptcsState: PtcsState,
        val bottomSheetState: BottomSheetState = BottomSheetState.Dismissed,
        val dialog: Dialog?,
        val userExperience: UserExperience,
        val sections: ImmutableList<Section>
    ) {
        data class Section(
            val titleStringKey: String,
            val controlGroups: ImmutableList<ControlGroup>,
        ) {
            data class ControlGroup(
                val controls: ImmutableList<Control>,
                val descriptionKey: String?,
            ) {
                /**
                 * lastSyncedValue is the value read from the state when the control was built, and
                 * valueKeyPath is where onControlUpdate writes a new one.
                 */
                data class Control(
                    val id: String,
                    val isEnabled: Boolean,
                    val labelStringKey: String,
                    val descriptionStringKey: String?,
                    val description: EducationContent?,
                    val recommendation: EducationContent?,
                    val type: Type,
                    val iconImagePath: String?,
                    val subcontrols: ImmutableList<Control>?,
                    val valueKeyPath: String,
                    val lastSyncedValue: Any?,
                ) {
                    data class EducationContent(
                        val markdownStringKey: String?,
                        val mediaStringKey: String?,
                    )

                    sealed interface Type {
                        data class Picker(val items: ImmutableList<Item>, val selectedIndex: Int) : Type {
                            data class Item(val labelStringKey: String, val value: Any?)
                        }

                        /**
                         * valuesUnits are whole numbers and valuesDecimals are first-decimal
                         * digits; each selected index is -1 when the value is not in its list.
                         */
                        data class DecimalPicker(
                            val valuesUnits: ImmutableList<Int>,
                            val valuesDecimals: ImmutableList<Int>,
                            val selectedIndexUnits: Int,
                            val selectedIndexDecimal: Int
                        ) : Type

                        /**
                         * Two-item picker used by V2 and V3; dualPickerSelection is RIGHT only
                         * when the value equals the second item's value.
                         */
                        data class DualPicker(
                            val leftItem: Item,
                            val rightItem: Item,
                            val dualPickerSelection: DualPickerSide
                        ) : Type {
                            data class Item(val labelStringKey: String, val value: Any?)
                        }

                        data object Toggle : Type
                    }
                }
            }
        }

        /**
         * Flat for V1; Structured for V2 (Grid) and V3 (List), with the selected control taken
         * from the top of the drill-down stack.
         */
        sealed interface UserExperience {
            data class Structured(
                val structureType: StructureType,
                val selectedControl: Section.ControlGroup.Control?
            ) : UserExperience {
                enum class StructureType { Grid, List }
            }

            data object Flat : UserExperience
        }
    }
}

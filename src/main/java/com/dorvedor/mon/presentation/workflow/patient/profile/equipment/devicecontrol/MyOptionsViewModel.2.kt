package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol

import base.BaseViewModel
import com.dorvedor.mon.data.controller.AppPreferences
import com.dorvedor.mon.data.model.DebugErrors
import com.dorvedor.mon.data.model.devicecontrol.MyOptions
import com.dorvedor.mon.presentation.workflow.patient.featuremetadata.DeviceControlMetadata
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.usecase.EvaluateMyOptionsUseCase
import java.math.BigDecimal
import java.util.ArrayDeque
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import util.KeyPathUtil

class MyOptionsViewModel(
    private val appPreferencesData: AppPreferences,
    private val keyPathUtil: KeyPathUtil,
    private val evaluateMyOptionsUseCase: EvaluateMyOptionsUseCase,
) : BaseViewModel<MyOptionsRepository>() {

    companion object {
        /**
         * This empty picker is shared. An index of -1 means nothing is selected.
         */
        private val EMPTY_PICKER = UiModel.Section.ControlGroup.Control.Type.Picker(
            items = persistentListOf(),
            selectedIndex = -1
        )
    }

    private var lastFgStateHash: Int? = null
    private var myOptions: MyOptions? = null
    private val selectedControlStack = ArrayDeque<UiModel.Section.ControlGroup.Control>()
    private var initialUiState: Map<String, Any?>? = null
    private lateinit var uiModel: UiModel

    enum class AnalyticScreen(val screenNameKey: String) {
        MyOptions(screenNameKey = "MyOptionsScreen"),
        MyOptionsGridOverviewSummary(screenNameKey = "MyOptionsGridOverviewScreen"),
        MyOptionsOverview(screenNameKey = "MyOptionsOverviewScreen"),
        MyOptionsControlDetail(screenNameKey = "MyOptionsDetailScreen"),
    }

    private suspend fun endTherapy() {
        // Only a failure changes the UI here, by showing the DEVICE_CONTROL_9 error dialog.
        repository.stopTherapy().onFailure { e ->
            updateUiGenericErrorDialog(DebugErrors.DEVICE_CONTROL_9, "Attempting to stop therapy and result was unsuccessful: ${e.message}")
        }
    }

    private fun List<*>?.equalsListWithNumbersAsBigDecimal(other: List<*>?): Boolean {
        if (this === other) return true
        if (this == null || other == null || size != other.size) return false
        return indices.all { valuesEqualWithNumbersAsBigDecimal(this[it], other[it]) }
    }

    /**
     * Sizes must match first, because the key check then walks only this map's keys.
     */
    private fun Map<*, *>?.equalsWithNumbersAsBigDecimal(other: Map<*, *>?): Boolean {
        if (this === other) return true
        if (this == null || other == null) return false
        if (size != other.size) return false
        return keys.all { valuesEqualWithNumbersAsBigDecimal(this[it], other[it]) }
    }

    private fun evaluate(myOptions: MyOptions, condition: MyOptions.Section.ControlGroup.Control.Condition): Boolean {
        val fgState = myOptions.state

        val lhs = keyPathUtil.resolveValue(condition.lhs, fgState)
        val rhs = keyPathUtil.resolveValue(condition.rhs, fgState)

        return evaluateMyOptionsUseCase(lhs, condition.op, rhs)
    }

    /**
     * Each removal works on the result of the one before, so all paths are removed from the same
     * map in list order.
     */
    private fun excludeNodesOnSet(fgState: Map<String, Any?>, nodesToExclude: List<String>): Map<String, Any?> {
        var mutableFgState = fgState

        nodesToExclude.forEach { path ->
            mutableFgState = keyPathUtil.removeKeyPath(path, mutableFgState)
        }

        return mutableFgState
    }

    /**
     * Searches every section and group and returns the first control with the same id, or null.
     */
    private fun getControl(myOptions: MyOptions, uiControl: UiModel.Section.ControlGroup.Control): MyOptions.Section.ControlGroup.Control? {
        return myOptions.sections
            .flatMap { section -> section.controlGroups }
            .flatMap { controlGroup -> controlGroup.controls }
            .find { control -> control.id == uiControl.id }
    }

    private fun getControlById(myOptions: MyOptions, controlId: String): MyOptions.Section.ControlGroup.Control? {
        return myOptions.sections
            .flatMap { section -> section.controlGroups }
            .flatMap { controlGroup -> controlGroup.controls }
            .find { control -> control.id == controlId }
    }

    private fun getDecimalPicker(myOptions: MyOptions, decimalRangeConditions: List<MyOptions.Section.ControlGroup.Control.DecimalPickerRangeCondition>?, selectedValue: Any?): UiModel.Section.ControlGroup.Control.Type.DecimalPicker {
        val whole = mutableListOf<Int>()
        val decimal = mutableListOf<Int>()
        // A selected value that is not a Number is treated as 0.0.
        val doubleSelectedValue = (selectedValue as? Number)?.toDouble() ?: 0.0

        // Every condition that passes appends to the same lists, so several matching range
        // conditions add up.
        decimalRangeConditions?.forEach { decimalRangeCondition ->
            var conditionResult = false
            decimalRangeCondition.conditions.forEach { condition ->
                conditionResult = evaluate(myOptions, condition)
            }
            if (conditionResult) {
                val fgState = myOptions.state
                val precision = decimalRangeCondition.thenRange.precision

                val wholeMinRaw = keyPathUtil.resolveValue(decimalRangeCondition.thenRange.min, fgState)
                // Worked example: min "4.5" with precision 1 gives floor 4, and (4.5 - 4) * 10
                // gives first decimal 5. toInt() truncates toward zero. A null bound becomes the
                // text "null", which throws NumberFormatException, so the fallback applies.
                val wholeMinFloor = try { BigDecimal(wholeMinRaw.toString()).setScale(precision).toInt() } catch (e: NumberFormatException) { 0 }
                // First decimal digit of the bound
                val wholeMinDecima = try {
                    (BigDecimal(wholeMinRaw.toString()).setScale(precision)
                            - wholeMinFloor.toBigDecimal())
                            .multiply(10.toBigDecimal())
                            .toInt()
                } catch (e: NumberFormatException) {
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
                    // An unparsable max falls back to 9 while the min falls back to 0, so the
                    // decimal range stays as wide as possible.
                    9
                }

                // A step outside 1..9 falls back to 1.
                val decimalStep = decimalRangeCondition.thenRange.decimalStep.takeIf { step -> step in 1..9 } ?: 1

                // A reversed or negative range adds nothing, so both lists stay empty and both
                // selected indices end up -1.
                if (wholeMaxFloor >= wholeMinFloor && wholeMinFloor >= 0) {
                    // A floor of 0 or 100 and above falls back to 0 for the start and 99 for the
                    // end, so the whole column spans at most 0..99.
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
                            // With min 4.5, max 20.0 and step 5: a selected 4.x gives [5], a
                            // selected 20.x gives [0], and anything between gives [0, 5].
                            wholeStart == wholeEnd -> wholeMinDecima..wholeMaxDecimal step decimalStep
                            selectedWhole == wholeStart -> wholeMinDecima..9 step decimalStep
                            selectedWhole == wholeEnd -> 0..wholeMaxDecimal step decimalStep
                            else -> 0..9 step decimalStep
                        }
                    )
                }
            }
        }

        val wholeIndex = whole.indexOf(doubleSelectedValue.toInt())
        // The decimal index uses the first digit after the point. For example, 4.5 gives 45 % 10 =
        // 5. indexOf gives -1 when the value is not in the list.
        val decimalIndex = decimal.indexOf((doubleSelectedValue * 10 % 10).toInt())

        return UiModel.Section.ControlGroup.Control.Type.DecimalPicker(
            whole = whole.toList().toImmutableList(),
            decimal = decimal.toList().toImmutableList(),
            wholeSelectedIndex = wholeIndex,
            decimalSelectedIndex = decimalIndex,
        )
    }

    private fun getDeviceControlMetadata(): DeviceControlMetadata {
        return appPreferencesData.deviceControlMetadata
    }

    private fun getEducationContent(fgState: Map<String, Any?>, educationContentKeyPath: String?): UiModel.Section.ControlGroup.Control.EducationContent? {
        return educationContentKeyPath?.let { educationContentKeyPath ->
            val educationResource = keyPathUtil.resolveKeyPath(educationContentKeyPath, fgState) as? Map<String, Any?>
            educationResource?.let { educationResource ->
                UiModel.Section.ControlGroup.Control.EducationContent(
                    markdown = keyPathUtil.resolveKeyPath("markdown", educationResource)?.toString() ?: "",
                    media = keyPathUtil.resolveKeyPath("media", educationResource)?.toString() ?: ""
                )
            }
        }
    }

    private fun getFeatures(myOptions: MyOptions): Set<String>? {
        // The feature names are the keys of the "FGState" map. The result is null when that entry
        // is missing or is not a map.
        return (myOptions.state["FGState"] as? Map<String, *>)?.keys
    }

    private fun getPicker(myOptions: MyOptions, pickerKeyPath: String?, selectedValue: Any?): UiModel.Section.ControlGroup.Control.Type.Picker {
        return when (pickerKeyPath) {
            // With no key path, or with items that are not a list of maps, the empty picker is
            // used.
            null -> EMPTY_PICKER
            else -> getPickerItems(myOptions, pickerKeyPath)?.let { items ->
                val pickerItems = items.map { item ->
                    UiModel.Section.ControlGroup.Control.Type.Picker.Item(
                        label = item["label"]?.toString() ?: "",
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

    private fun getPickerItems(myOptions: MyOptions, pickerKeyPath: String?): List<Map<String, Any?>>? {
        return pickerKeyPath?.let { pickerKeyPath ->
            keyPathUtil.resolveKeyPath(pickerKeyPath, myOptions.state) as? List<Map<String, Any?>>
        }
    }

    /**
     * Returns the first matching item, or -1 if none matches.
     */
    private fun getSelectedIndex(items: List<UiModel.Section.ControlGroup.Control.Type.Picker.Item>, selectedValue: Any?): Int {
        return items.indexOfFirst { item ->
            val itemValue = item.value

            when {
                itemValue is Number && selectedValue is Number -> {
                    try {
                        // Both sides are brought to scale 1 because BigDecimal.equals also
                        // compares scale. Without it, 5 and 5.0 would not match.
                        itemValue.toDouble().toBigDecimal().setScale(1) == selectedValue.toString().toBigDecimal().setScale(1)
                    } catch (e: NumberFormatException) {
                        itemValue == selectedValue
                    }
                }
                else -> itemValue == selectedValue
            }
        }
    }

    private fun getUserExperience(): UiModel.UserExperience {
        return when (val version = getDeviceControlMetadata().version) {
            DeviceControlMetadata.Version.V1 -> UiModel.UserExperience.Flat
            DeviceControlMetadata.Version.V2 -> UiModel.UserExperience.Structured(
                structureType = UiModel.UserExperience.Structured.StructureType.Grid,
                parentControl = selectedControlStack.peek()
            )
            DeviceControlMetadata.Version.V3 -> UiModel.UserExperience.Structured(
                structureType = UiModel.UserExperience.Structured.StructureType.List,
                parentControl = selectedControlStack.peek()
            )
        }
    }

    private suspend fun hasFgStateBeenUpdated(myOptions: MyOptions): Boolean {
        return when (val featuresUpdateTrigger = getFeatures(myOptions)) {
            null -> {
                updateUiGenericErrorDialog(DebugErrors.DEVICE_CONTROL_5, "Features is null when checking if FG state has been updated")
                false
            }
            else -> {
                // Only a Map result counts. A failed call or another type reports no update.
                val accessorySettingsFgState = repository.getAccessorySettings(featuresUpdateTrigger).getOrNull() as? Map<*, *>
                when {
                    null == accessorySettingsFgState -> false
                    // No hash has been recorded yet, so the first check always reports an update.
                    null == lastFgStateHash -> true
                    accessorySettingsFgState.hashCode() != lastFgStateHash -> true
                    else -> false
                }
            }
        }
    }

    private fun hasUnsavedChanges(): Boolean {
        // Reports false when there is no "UIState" map or no initial snapshot to compare with.
        return (myOptions?.state?.get("UIState") as? Map<*, *>)?.let { currentUIState ->
            initialUiState?.let { initialUiState ->
                !currentUIState.equalsWithNumbersAsBigDecimal(initialUiState)
            }
        } ?: false
    }

    private fun hideDialog() {
        updateUiSuccess(null)
    }

    private fun onPtcsBottomSheetDismissed() {
        // Dismissing the sheet is handled the same as turning the PTCS option off.
        onPtcsEnabledChanged(false)
    }

    private fun onPtcsRecommendationApplied() {
        // The sheet state is set to Dismissed before the UI is refreshed, so the refresh already
        // carries it.
        uiModel = uiModel.copy(bottomSheetState = BottomSheetState.Dismissed)
        updateUiSuccess()
    }
}

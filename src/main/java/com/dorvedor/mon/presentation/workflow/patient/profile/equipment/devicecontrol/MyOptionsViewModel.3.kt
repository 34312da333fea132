package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol

import base.BaseViewModel
import collection.deepCopy
import com.dorvedor.devices.rad.shared.connection.FgState
import com.dorvedor.devices.rad.shared.connection.RadConnectionStatus
import com.dorvedor.mon.data.model.DebugErrors
import com.dorvedor.mon.data.model.devicecontrol.MyOptions
import com.dorvedor.mon.presentation.workflow.patient.featuremetadata.DeviceControlMetadata
import java.io.IOException
import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode
import kotlin.math.round
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import logging.AppLog
import picker.DualPickerSide
import resource.Resource
import util.KeyPathUtil

class MyOptionsViewModel(
    repository: MyOptionsRepository,
) : BaseViewModel<MyOptionsRepository>(repository) {

    private var initialUiState: Map<String, Any?>? = null
    private var lastFgStateHash: Int? = null
    private var myOptions: MyOptions? = null
    private val keyPathUtil: KeyPathUtil
    private val _uiState: MutableStateFlow<Resource<UiModel>>
    private var ptcsState: PtcsState? = null
    /**
     * The latest model emitted as Success. The update blocks assign it inside also, so the next
     * copy starts from what was last shown.
     */
    private var uiModel: UiModel

    internal fun onRadConnectionStatus(radConnectionStatus: RadConnectionStatus) {
        val fgState = radConnectionStatus.deviceState
        // Read once before any update, so every check below compares against the dialog as it was
        // when this call started.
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
                    // Returning here also skips the connection check below, so a disconnect does
                    // not replace a TherapyDetected or GenericError dialog.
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

        if (radConnectionStatus.isConnected) {
            if (dialog == Dialog.DeviceDisconnected) {
                hideDialog()
            }
        } else if (dialog == null) {
            _uiState.update {
                Resource.Success(
                    uiModel.copy(dialog = Dialog.DeviceDisconnected).also {
                        uiModel = it
                    }
                )
            }
        }
    }

    private fun processConditionActions(
        myOptions: MyOptions,
        conditionActions: List<MyOptions.Section.ControlGroup.Control.ConditionAction>
    ) {
        // Actions run in list order and write into myOptions.state, so later conditions in the
        // same list are evaluated after earlier writes.
        val mutableState = myOptions.state
        conditionActions.forEach { conditionAction ->
            // An action without conditions is never run.
            val allConditionsPass = conditionAction.conditions.isNotEmpty() &&
                conditionAction.conditions.all { condition -> evaluate(myOptions, condition) }
            if (allConditionsPass) {
                conditionAction.thenDo.forEach { thenDo ->
                    when (thenDo.action) {
                        MyOptions.Section.ControlGroup.Control.ThenDo.Action.UPDATE_VALUE -> {
                            // A missing keyPath is passed on as an empty path.
                            val keyPath = thenDo.keyPath ?: ""
                            keyPathUtil.set(
                                mutableState,
                                keyPath,
                                keyPathUtil.resolve(thenDo.newValue, mutableState)
                            )
                        }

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

                        MyOptions.Section.ControlGroup.Control.ThenDo.Action.PROCESS_ON_SYNC -> {
                            // This runs another control's onSync list, so these references must
                            // not form a cycle.
                            processOnSyncForControl(myOptions, thenDo.controlId)
                        }

                        else -> Unit
                    }
                }
            }
        }
    }

    /**
     * Visits every control's onSync in section, group and control order.
     */
    private suspend fun processOnSync(myOptions: MyOptions) {
        myOptions.sections.forEach { section ->
            section.controlGroups.flatMap { it.controls }.forEach { control ->
                processConditionActions(myOptions, control.onSync)
            }
        }
    }

    private fun processOnSyncForControl(myOptions: MyOptions, controlId: String) {
        // Takes the first control with a matching id. An unknown id does nothing.
        val control = myOptions.sections
            .flatMap { it.controlGroups }
            .flatMap { it.controls }
            .filter { it.id == controlId }
            .firstOrNull() ?: return
        processConditionActions(myOptions, control.onSync)
    }

    /**
     * Returns the same result so callers can record and return in one expression.
     */
    private fun <T> recordException(result: Result<T>): Result<T> {
        result.exceptionOrNull()?.let {
            recordException(it)
        }
        return result
    }

    private fun roundToNearestStep(
        state: Map<String, Any?>,
        keyPath: String,
        step: Number?
    ) {
        val currentValue = keyPathUtil.get(keyPath, state)
        when (currentValue) {
            is Number -> {
                // A missing, zero or negative step, or a non-numeric current value, leaves the
                // state untouched.
                if (step != null && step.toDouble() > 0) {
                    // kotlin.math.round rounds halves to even. Value 22.3 with step 0.5 gives
                    // 44.6, then 45, stored as 22.5. Value 22.25 gives 44.5, then 44, stored as
                    // 22.0. The stored value is always a Double.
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

    private suspend fun syncSettingsFromAccessory(myOptions: MyOptions): Result<Unit> {
        val isDeviceReady = repository.isDeviceReady()
        if (!isDeviceReady) {
            // When the device is not ready, the screen is replaced by an empty section list with
            // the DeviceDisconnected dialog, and nothing is read from the accessory.
            _uiState.update {
                Resource.Success(
                    UiModel(
                        isLoading = false,
                        hasUnsavedChanges = hasUnsavedChanges(),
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

            // toMutableMap copies only the top level. The accessory parameters go into the copy
            // under "FGState", and the original map keeps its keys.
            val newState = myOptions.state.toMutableMap()
            newState["FGState"] = parameters
            // Keeps the hash of the parameters as fetched, before any onSync action changes them.
            lastFgStateHash = parameters.hashCode()

            val updatedMyOptions = myOptions.copy(
                state = newState
            )
            this.myOptions = updatedMyOptions
            processOnSync(updatedMyOptions)

            // Taken from the state after processOnSync has run, so values written by onSync
            // actions form the starting point rather than pending edits.
            initialUiState =
                (myOptions.state["UIState"] as? Map<*, *>)?.let { deepCopy(it) }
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

    private fun tagUpdateSource(fgState: Map<String, Any?>) {
        keyPathUtil.set(fgState, "SettingProfiles.Attributes.Source", "MYAIR")
        keyPathUtil.set(fgState, "SettingProfiles.Attributes.TransactionIdentifier", 201)
    }

    /**
     * Every result has scale 1 with HALF_UP. For example, 2.25 becomes 2.3 and 7 becomes 7.0.
     * Doubles go through BigDecimal.valueOf, so 0.1 stays 0.1 rather than its binary expansion.
     */
    private fun toBigDecimal(number: Number): BigDecimal = when (number) {
        is BigDecimal -> number.setScale(1, RoundingMode.HALF_UP)
        is BigInteger -> BigDecimal(number).setScale(1, RoundingMode.HALF_UP)
        is Long, is Int, is Short, is Byte -> BigDecimal.valueOf(number.toLong())
            .setScale(1, RoundingMode.HALF_UP)

        is Double, is Float -> BigDecimal.valueOf(number.toDouble())
            .setScale(1, RoundingMode.HALF_UP)

        else -> {
            // Any other Number subtype is logged and treated as 0.0.
            AppLog.log("com.example.app.debug", "Unsupported Number type: ${number::class}", null)
            toBigDecimal(0).setScale(1, RoundingMode.HALF_UP)
        }
    }

    private fun toUiModel(
        control: MyOptions.Section.ControlGroup.Control,
        myOptions: MyOptions,
        value: Any?,
    ): UiModel.Section.ControlGroup.Control {
        val state = myOptions.state

        // Empty when there is no descriptionKeyPath or nothing is stored at its ".markdown" child.
        val descriptionString = control.descriptionKeyPath?.let {
            keyPathUtil.get(
                control.descriptionKeyPath + ".markdown",
                state
            )?.toString() ?: ""
        } ?: ""

        // A non-empty disableIfAll always decides isEnabled, even when it evaluates to false,
        // because false is not null and the elvis never falls through to disableIfAny.
        // disableIfAny is used only when disableIfAll is null or empty. Subcontrols receive this
        // control's value, and unknown subcontrol ids are dropped.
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
                            // A DualPicker is used only for exactly two items. selectedSide is
                            // RIGHT only when value equals the second item's value. Anything else,
                            // including null, selects LEFT.
                            if (items != null && items.size == 2) {
                                UiModel.Section.ControlGroup.Control.Type.DualPicker(
                                    leftItem = UiModel.Section.ControlGroup.Control.Type.DualPicker.Item(
                                        titleStringKey = items[0]["label"]?.toString() ?: "",
                                        value = items[0]["value"]
                                    ),
                                    rightItem = UiModel.Section.ControlGroup.Control.Type.DualPicker.Item(
                                        titleStringKey = items[1]["label"]?.toString() ?: "",
                                        value = items[1]["value"]
                                    ),
                                    selectedSide = if (value == items[1]["value"]) DualPickerSide.RIGHT else DualPickerSide.LEFT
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
}

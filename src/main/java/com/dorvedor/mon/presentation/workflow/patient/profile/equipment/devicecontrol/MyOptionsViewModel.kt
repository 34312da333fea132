package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol

import Oh.ImmutableList
import Oh.persistentListOf
import Oh.toImmutableList
import Rb.BaseViewModel
import T2.InitializerViewModelFactoryBuilder
import Ud.Resource
import Uh.CoroutineDispatcher
import Uh.Dispatchers
import Xh.MutableSharedFlow
import Xh.MutableStateFlow
import Xh.SharedFlow
import Xh.StateFlow
import androidx.lifecycle.ViewModelProvider
import com.dorvedor.mon.data.controller.AppPreferences
import com.dorvedor.mon.data.model.DebugErrors
import com.dorvedor.mon.data.model.devicecontrol.MyOptions
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.usecase.EvaluateMyOptionsUseCase
import java.io.IOException
import java.util.ArrayDeque
import java.util.LinkedHashMap
import zd.KeyPathUtil

class MyOptionsViewModel(
    repository: MyOptionsRepository = MyOptionsRepository(),
    private val appPreferencesData: AppPreferences = AppPreferences(),
    private val keyPathUtil: KeyPathUtil = KeyPathUtil(),
    private val evaluateMyOptionsUseCase: EvaluateMyOptionsUseCase = EvaluateMyOptionsUseCase(),
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default,
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
) : BaseViewModel<MyOptionsRepository>(repository) {

    //region internal state
    companion object {
        private const val KEY_UI_STATE = "UIState"
        private const val KEY_FG_STATE = "FGState"
        const val DEFAULT_ATTRIBUTE_SOURCE = "MYAIR"
        const val DEFAULT_ATTRIBUTE_TRANSACTION_ID = 201

        private val EMPTY_PICKER = UiModel.Section.ControlGroup.Control.Type.Picker(persistentListOf(), -1)

        const val PICKER_ITEM_LABEL_KEY = "label"
        const val PICKER_ITEM_VALUE_KEY = "value"

        val Factory: ViewModelProvider.Factory =
            InitializerViewModelFactoryBuilder().apply {
                addInitializer(MyOptionsViewModel::class) { MyOptionsViewModel() }
            }.build()
    }

    private var myOptions: MyOptions? = null
    private var initialUiState: Map<String, Any?>? = null
    private var lastFgStateHash: Int? = null
    private var ptcsMyOptions: MyOptions? = null

    private val _uiState = MutableStateFlow<Resource<UiModel>>(Resource.Idle)
    val uiState: StateFlow<Resource<UiModel>> = _uiState
    private val _eventFlow = MutableSharedFlow<Event>()
    val eventFlow: SharedFlow<Event> = _eventFlow
    private lateinit var uiModel: UiModel
    private val selectedControlStack = ArrayDeque<UiModel.Section.ControlGroup.Control>()

    // PTCS section related state
    private var ptcsRecommendationNodeMap: Map<String, Any?> = emptyMap()
    private var ptcsState: PtcsState = PtcsState(false, false, null)
    //endregion

    private suspend fun doApplyChanges(): Result<Unit> = myOptions.let { myOptions ->

        if (myOptions == null)  {
            updateUiGenericErrorDialog(DebugErrors.DEVICE_CONTROL_3, "Attempting to apply changes but myOptions is currently null")
            return Result.failure<Unit>(IllegalStateException("myOptions is null")).recordException()
        }

        // A changed FG state means the accessory settings moved since they were loaded, so nothing
        // is sent and the conflict dialog is shown instead.
        val hasFgStateBeenUpdated = hasFgStateBeenUpdated(myOptions)
        if (hasFgStateBeenUpdated) {
            showDialog(Dialog.SettingsConflict)
            Result.failure(IllegalStateException("myAir and FG settings conflict"))
        }
        else applyChanges(myOptions)
    }

    private suspend fun applyChanges(updatedSettings: MyOptions): Result<Unit> {
        // Snapshot of the state taken before the update call; on failure myOptions is reset to
        // this copy, so its state stays as it was when applying began.
        val updatedState = LinkedHashMap(updatedSettings.state)
        val r =
            repository.updateAccessorySettings(
            validateAccessoryUpdate(updatedSettings.validation, updatedSettings.state[KEY_FG_STATE] as Map<String, Any?>))

        r.onFailure {
            myOptions = myOptions?.copy(
                state = updatedState
            )
            updateUiGenericErrorDialog(DebugErrors.DEVICE_CONTROL_4, "Attempting to apply changes but SET result was unsuccessful: ${it.message}")
            return Result.failure<Unit>(IOException("Error updating accessory settings", it)).recordException()
        }

        // The snackbar is emitted only when the follow-up refresh succeeds; if the SET succeeded
        // but the refresh fails, the refresh's failure is returned and no snackbar is shown.
        return doRefreshSettings()
            .onSuccess {
                _eventFlow.emit(Event.Snackbar(SnackbarType.ApplySettingsSuccess))
            }
    }

    /**
     * While a load is running, the call fails at once, so refreshes never overlap.
     */
    private suspend fun doRefreshSettings(): Result<Unit> = when (_uiState.value) {
        Resource.Loading -> Result.failure(IllegalStateException("UI state is loading"))

        is Resource.Success -> {
            // After a successful load, the options already in memory are only re-synced from the
            // accessory, without reloading the JSON or PTCS info.
            val myOptions = myOptions ?: return Result.failure<Unit>(
                IllegalStateException("myOptions is null")
            ).recordException()
            updateUiLoading()
            // Cleared here and only set again on the Error/Idle path, so after this refresh it
            // stays null.
            initialUiState = null

            syncSettingsFromAccessory(myOptions)
            Result.success(Unit)
        }

        is Resource.Error, Resource.Idle -> {
            updateUiLoading()
            initialUiState = null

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
            syncSettingsFromAccessory(updatedMyOptions)

            // Copies only the top-level map, so later writes to the options state do not change
            // this starting snapshot.
            initialUiState = (updatedMyOptions.state[KEY_UI_STATE] as? Map<String, Any?>)
                ?.let { LinkedHashMap(it) }

            val ptcsInfoResult = repository.getPtcsInfo()
            val info = ptcsInfoResult.getOrNull()
            // A null value covers both a failed call and a successful call with no info. Either
            // one fails the whole refresh, even though the options were already loaded and synced.
            if (info == null) {
                val error = ptcsInfoResult.exceptionOrNull()
                updateUiGenericErrorDialog(DebugErrors.DEVICE_CONTROL_10, "Error fetching PTCS recommendation: result was unsuccessful: ${error?.message}")
                return Result.failure<Unit>(IOException("Error fetching PTCS recommendation", error)).recordException()
            }
            ptcsRecommendationNodeMap = info.recommendation.toMap()
            // The PTCS copy gets its own top-level state map because buildPtcsRecommendation
            // writes the recommended values into it.
            ptcsMyOptions = updatedMyOptions.copy(state = LinkedHashMap(updatedMyOptions.state))

            val ptcsRecommendation = buildPtcsRecommendation(ptcsMyOptions)
            ptcsState = ptcsState.copy(
                isEnabled = info.isEnabled,
                recommendation = ptcsRecommendation
            )

            updateUiSuccess()
            Result.success(Unit)
        }
    }

    // Writes the PTCS recommended values into the options state and builds the UI controls of the affected nodes.
    private fun buildPtcsRecommendation(currentOptions: MyOptions?): ImmutableList<UiModel.Section.ControlGroup.Control>? {
        // Returns null when there are no options or no node metadata.
        if (currentOptions == null) return null
        currentOptions.nodeMetadata.let { nodeMetadata ->
            if (nodeMetadata == null) return null

            // Recommendation keys that match no cloudId are skipped. When several entries share a
            // cloudId, only the first one is used.
            ptcsRecommendationNodeMap.forEach { (key, value) ->
                nodeMetadata.find { it.cloudId == key }
                    ?.run {
                        val controlId = controlId
                        currentOptions.state.apply { keyPathUtil.setValueAtKeyPath(this, fgStateKeyPath, value) }

                        processOnSyncForControl(myOptions = currentOptions, controlId = controlId)
                    }
            }

            // Several nodes can share a controlId, so each control is built once. IDs that
            // getControlById cannot resolve are dropped.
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

    enum class SnackbarType {
        ApplySettingsSuccess,
        Dismiss,
    }
}

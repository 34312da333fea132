package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import base.BaseViewModel
import com.dorvedor.mon.data.controller.AppPreferences
import com.dorvedor.mon.data.model.RadPairingState
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.usecase.EvaluateMyOptionsUseCase
import di.AppComponent
import java.util.ArrayDeque
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import resource.Resource
import util.KeyPathUtil

class MyOptionsViewModel(
    appComponent: AppComponent,
    private val appPreferencesData: AppPreferences,
    private val keyPathUtil: KeyPathUtil,
    private val evaluateMyOptionsUseCase: EvaluateMyOptionsUseCase,
    private val defaultDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher,
) : BaseViewModel<MyOptionsRepository>(MyOptionsRepository::class.java, appComponent) {

    /**
     * The UI sees Loading until the first posted state.
     */
    private val _uiState: MutableStateFlow<Resource<UiModel>> = MutableStateFlow(Resource.Loading)
    val uiState: StateFlow<Resource<UiModel>> = _uiState.asStateFlow()

    /**
     * With no replay and no buffer, an event emitted while nothing is collecting is dropped, not
     * delivered later.
     */
    private val _eventFlow: MutableSharedFlow<Event> = MutableSharedFlow()
    val eventFlow: SharedFlow<Event> = _eventFlow.asSharedFlow()

    private var ptcsRecommendationNodeMap = mapOf<String, Any>()

    private var ptcsState: PtcsState = PtcsState(
        isFeatureEnabled = false,
        isEnabled = false,
        recommendation = null,
    )

    /**
     * java.util.ArrayDeque rejects null elements.
     */
    private val selectedControlStack = ArrayDeque<UiModel.Section.ControlGroup.Control>()

    /**
     * ptcsState must stay declared above this property, because initializers run in declaration
     * order. getUserExperience() is read once, at construction.
     */
    private var uiModel = UiModel(
        isLoading = false,
        isModified = false,
        ptcsState = ptcsState,
        dialog = null,
        userExperience = getUserExperience(),
        sections = persistentListOf(),
    )

    /**
     * This init block runs after the property initializers above it, so uiModel is already built
     * when the first pairing value arrives.
     */
    init {
        // Pairing changes are collected off the main thread, but every change to uiModel is made
        // under mainDispatcher, so the plain var is only ever written from one thread.
        viewModelScope.launch(defaultDispatcher) {
            // Shows the disconnected dialog once the device is no longer paired
            repository.getRadBluetoothSharedRepository().bluetoothPairingState.collect { value ->
                when (value) {
                    RadPairingState.INACTIVE -> {
                        withContext(mainDispatcher) {
                            // INACTIVE alone does not trigger the dialog; the connection is
                            // checked as well, and the dialog appears only when it also reports
                            // not paired.
                            val paired = repository.getBluetoothConnectionRepository().bluetoothConnection.isPaired()
                            if (!paired) {
                                // Clearing isModified here means edits still pending when the
                                // device drops are not treated as unsaved changes.
                                uiModel = uiModel.copy(
                                    dialog = Dialog.DeviceDisconnected,
                                    isLoading = false,
                                    isModified = false
                                )

                                postNewUiState()
                            }
                        }
                    }

                    else -> Unit
                }
            }
        }
    }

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
     * A null recommendation means there is nothing to offer.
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

    interface BottomSheetState {
        data object Dismissed : BottomSheetState
        data object Ptcs : BottomSheetState
    }

    interface Dialog {
        data object SettingsConflict : Dialog
        data object TherapyDetected : Dialog
        data object GenericError : Dialog
        data object UnsavedChanges : Dialog
        data object DeviceDisconnected : Dialog
    }

    interface DialogEvent {
        data object UnsavedChangesDiscard : DialogEvent
        data object UnsavedChangesApply : DialogEvent
        data object TherapyDetectedStop : DialogEvent
        data object TherapyDetectedContinue : DialogEvent
        data object SettingsConflictUpdate : DialogEvent
        data object Exit : DialogEvent
    }

    interface Event {
        data class Snackbar(val type: SnackbarType) : Event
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

    data class UiModel(
        val isLoading: Boolean,
        val isModified: Boolean,
        val ptcsState: PtcsState,
        val bottomSheetState: BottomSheetState = BottomSheetState.Dismissed,
        val dialog: Dialog?,
        val userExperience: UserExperience,
        val sections: ImmutableList<Section>
    )

    companion object {
        /**
         * Each ViewModel gets its own EvaluateMyOptionsUseCase, but shares preferences and
         * KeyPathUtil from the AppComponent singleton.
         */
        val Factory: ViewModelProvider.Factory = viewModelFactory {
            initializer {
                val appComponent = AppComponent.instance
                MyOptionsViewModel(
                    appComponent = appComponent,
                    appPreferencesData = appComponent.appPreferences,
                    keyPathUtil = appComponent.keyPathUtil,
                    evaluateMyOptionsUseCase = EvaluateMyOptionsUseCase(),
                    defaultDispatcher = Dispatchers.Default,
                    mainDispatcher = Dispatchers.Main,
                )
            }
        }
    }

}

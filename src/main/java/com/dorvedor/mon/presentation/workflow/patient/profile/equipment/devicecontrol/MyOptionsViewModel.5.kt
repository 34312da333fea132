package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.dorvedor.mon.data.controller.AppPreferences
import com.dorvedor.mon.data.model.AnalyticsEvent
import com.dorvedor.mon.data.model.devicecontrol.MyOptions
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.usecase.EvaluateMyOptionsUseCase
import component.AppComponent
import java.util.ArrayDeque
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import resource.Resource
import util.KeyPathUtil

class MyOptionsViewModel(
    appComponent: AppComponent = RMONApplication.getAppComponent(),
    appPreferences: AppPreferences = appComponent.appPreferences,
    private val keyPathUtil: KeyPathUtil = KeyPathUtil,
    private val evaluateMyOptionsUseCase: EvaluateMyOptionsUseCase = EvaluateMyOptionsUseCase(),
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default,
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
) : BaseViewModel<MyOptionsRepository>(appComponent, appPreferences, keyPathUtil) {

    private val _uiState = MutableStateFlow<Resource<UiModel>>(Resource.Loading)

    private val _eventFlow = MutableSharedFlow<Event>()

    private var myOptions: MyOptions? = null

    private lateinit var ptcsState: PtcsState

    /**
     * Controls the user has drilled into; the top is the one shown, and an empty stack means the
     * top-level list.
     */
    private val selectedControlStack = ArrayDeque<UiModel.Section.ControlGroup.Control>()

    private lateinit var uiModel: UiModel

    private var lastFgStateHash: Int? = null

    enum class PtcsBottomSheetAction {
        DISMISSED,
        APPLY_RECOMMENDATION,
        NOT_NOW,
    }

    fun onDialogEvent(dialogEvent: DialogEvent) {
        when (dialogEvent) {
            DialogEvent.Exit -> viewModelScope.launch(defaultDispatcher) {
                _eventFlow.emit(Event.Exit)
            }
            DialogEvent.UnsavedChangesDiscard -> viewModelScope.launch(defaultDispatcher) {
                hideDialog()
                _eventFlow.emit(Event.NavigateBack)
            }
            DialogEvent.UnsavedChangesApply -> viewModelScope.launch(mainDispatcher) {
                logEvent(AnalyticsEvent.MY_OPTIONS_APPLY_ACTION)
                hideDialog()
                updateUiLoading()
                // NavigateBack is emitted only if applying succeeds; on failure the screen stays
                // so the edits are not lost.
                doApplyChanges().onSuccess {
                    _eventFlow.emit(Event.NavigateBack)
                }
            }
            DialogEvent.TherapyDetectedContinue -> viewModelScope.launch(defaultDispatcher) {
                hideDialog()
                // The stack is emptied so nothing is left to pop on return from therapy control.
                selectedControlStack.clear()
                _eventFlow.emit(Event.NavigateBackToTherapyControl)
            }
            DialogEvent.TherapyDetectedStop -> viewModelScope.launch(mainDispatcher) {
                hideDialog()
                endTherapy()
            }
            DialogEvent.SettingsConflictUpdate -> {
                lastFgStateHash = null  // clear the cached foreground state hash before refreshing
                val currentMyOptions = myOptions
                // Refreshing and hiding the dialog happen only once options have loaded; with
                // myOptions still null the conflict dialog stays on screen.
                if (currentMyOptions != null) {
                    lastFgStateHash = null
                    onRefreshSettings()
                    hideDialog()
                }
            }
        }
    }

    fun onDiscardChanges() {
        // Discarding while loading is ignored, the same as refresh, so a discard cannot race an
        // apply or refresh.
        val loading = (_uiState.value as? Resource.Success<UiModel>)?.data?.isLoading
        if (loading == true) return
        viewModelScope.launch(mainDispatcher) {
            doRefreshSettings()
        }
    }

    fun onNavigateBack() {
        viewModelScope.launch(mainDispatcher) {
            when {
                // The unsaved-changes prompt appears only at the top level; inside a nested
                // control, back pops one level and keeps pending edits.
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

    fun onPtcsBottomSheetAction(action: PtcsBottomSheetAction) {
        when (action) {
            PtcsBottomSheetAction.DISMISSED -> onPtcsBottomSheetDismissed()
            PtcsBottomSheetAction.APPLY_RECOMMENDATION -> onPtcsRecommendationApplied()
            // "Not now" is handled exactly like dismissing the sheet.
            PtcsBottomSheetAction.NOT_NOW -> onPtcsBottomSheetDismissed()
        }
    }

    fun onPtcsEnabledChanged(isEnabled: Boolean) {
        // ptcsState is lateinit, so this throws if called before it has been set.
        ptcsState = ptcsState.copy(isEnabled = isEnabled)

        uiModel = uiModel.copy(
            ptcsState = ptcsState,
            bottomSheetState = if (isEnabled) BottomSheetState.Ptcs else BottomSheetState.Dismissed)

        updateUiSuccess()
    }

    fun onRefreshSettings() {
        // A refresh is ignored while one is loading, so two refreshes never run at once.
        if ((_uiState.value as? Resource.Success)?.data?.isLoading == true) return
        viewModelScope.launch(mainDispatcher) {
            doRefreshSettings()
        }
    }

    private fun updateUiSuccess(newMyOptions: MyOptions?, dialog: Dialog? = null) {
        updateUiState(isLoading = false, dialog = dialog, newMyOptions = newMyOptions)
    }
}

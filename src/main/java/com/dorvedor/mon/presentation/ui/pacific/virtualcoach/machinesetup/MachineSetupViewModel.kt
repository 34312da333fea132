/*
 * Walks the user through the machine setup steps that `fetchEquipment` loads. `stepIndex` and
 * `currentStep` are kept in step with each other. Until the setup has loaded, `machineSetup` is
 * null, so back and next do nothing. Back on the first step emits DISMISS. Next on the last step
 * tracks completion, calls `updatePtaStatus` while `uiState` shows loading, and then emits
 * COMPLETE. Analytics events carry an initiator parameter taken from saved state, or from the
 * coaching flag.
 */
package com.dorvedor.mon.presentation.ui.pacific.virtualcoach.machinesetup

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory

import com.dorvedor.mon.data.model.AnalyticsEvent
import com.dorvedor.mon.data.objects.MachineSetupResponse
import com.dorvedor.mon.data.repository.base.SharedId
import com.dorvedor.mon.data.repository.base.defaultSharedIds
import com.dorvedor.mon.presentation.ui.base.RMONApplication

import com.dorvedor.mon.presentation.ui.livedata.Observable as NonNullMutableLiveData
import com.dorvedor.mon.presentation.ui.livedata.SingleLiveEvent

import com.dorvedor.mon.common.log.logError
import com.dorvedor.mon.common.log.logInfo

import com.dorvedor.mon.presentation.ui.base.BaseViewModel

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MachineSetupViewModel(savedStateHandle: SavedStateHandle) :
    BaseViewModel<MachineSetupRepository>(
        MachineSetupRepository::class.java,
        RMONApplication.appComponent(),
        *sharedIds
    ) {

    data class UiModel(val isLoading: Boolean)

    enum class Event { COMPLETE, DISMISS }

    companion object {
        private val sharedIds = defaultSharedIds() + SharedId.GET_EQUIPMENT

        val factory = viewModelFactory {
            initializer {
                MachineSetupViewModel(this.createSavedStateHandle())
            }
        }
    }

    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main

    private var machineSetup: MachineSetupResponse.Entity.MachineSetup? = null

    var currentStep = MutableLiveData<MachineSetupResponse.Entity.MachineSetup.MachineSetupStep?>()
    var stepIndex = NonNullMutableLiveData(0)

    /**
     * Returns 0 while no setup has been loaded.
     */
    val stepCount: Int get() = machineSetup?.steps?.size ?: 0

    val events = SingleLiveEvent<Event>()

    private val pendingValues = hashMapOf<Any, Any?>()

    private val uiState = MutableStateFlow(UiModel(isLoading = false))
    val uiStateFlow: StateFlow<UiModel> = uiState

    private val isFromCoaching =
        savedStateHandle.get<Boolean>("com.dorvedor.mon.presentation.workflow.patient.coaching.is_from_coaching") ?: false
    /**
     * Order of precedence: an explicit saved initiator first, then COACHING when the screen came
     * from coaching, otherwise null.
     */
    private val ptaInitiator: String? =
        savedStateHandle.get<String>("com.dorvedor.mon.presentation.ui.pacific.virtualcoach.pta_initiator")
            ?: if (isFromCoaching) AnalyticsEvent.ParamValue.COACHING.toString() else null

    /**
     * A null initiator sends an empty parameter map. With the coaching flag set, the map holds one
     * INITIATOR entry with COACHING's string.
     */
    fun trackEvent(event: AnalyticsEvent) =
        logEvent(event, ptaInitiator?.let { mapOf(AnalyticsEvent.Param.INITIATOR.paramName to it) } ?: emptyMap())

    fun onBackClicked() {
        machineSetup?.let {
            // At index 0, back leaves the flow instead of stepping, so the index never goes below
            // 0.
            if (stepIndex.value!! <= 0) {
                logInfo("com.dorvedor.mon.virtualcoaching", "onClickBackButton moving to dismiss", null)
                events.value = Event.DISMISS
            } else {
                // In this branch the index is at least 1, so the new index is at least 0.
                val index = stepIndex.value!! - 1
                stepIndex.value = index
                currentStep.value = it.steps[index]
            }
        }
    }

    fun onNextClicked() {
        machineSetup?.let {
            // With 4 steps, index 3 satisfies 3 >= 3 and completes. With an empty list, size - 1
            // is -1, so index 0 completes at once.
            if (stepIndex.value!! >= it.steps.size - 1) {
                logInfo("com.dorvedor.mon.virtualcoaching", "onClickNextButton moving to Complete", null)
                trackEvent(AnalyticsEvent.DEVICE_SETUP_COMPLETE)
                viewModelScope.launch(mainDispatcher) {
                    // Loading is set to true only for the duration of the status update.
                    uiState.update { state -> state.copy(isLoading = true) }
                    val response = repository.updatePtaStatus()
                    // A failed update is only logged. Loading is still cleared and COMPLETE is
                    // still emitted.
                    if (!response.status.isSuccess) {
                        logError(
                            "com.dorvedor.mon.virtualcoaching",
                            "updatePtaStatus failed after device setup: ${response.status.message}"
                        )
                    }
                    uiState.update { state -> state.copy(isLoading = false) }
                    events.value = Event.COMPLETE
                }
            } else {
                // This branch runs only when the index is below size - 1, so index + 1 is a valid
                // position in `steps`.
                val index = stepIndex.value!! + 1
                stepIndex.value = index
                currentStep.value = it.steps[index]
            }
        }
    }

    // Loads the machine setup for the last known device
    fun fetchEquipment() {
        repository.fetchMachineSetup {
            machineSetup = it
            // This reuses the current index when it still fits, otherwise the last step is used.
            // An empty list leaves no current step.
            val steps = machineSetup?.steps.orEmpty()
            // Example: index 5 with 3 steps gives coerceAtMost(2), so the index becomes 2. With no
            // steps, coerceAtMost(-1) gives -1, and coerceAtLeast(0) then gives 0, so
            // `getOrNull(0)` returns null.
            val index = stepIndex.value!!.coerceAtMost(steps.size - 1).coerceAtLeast(0)
            stepIndex.value = index
            currentStep.value = steps.getOrNull(index)
        }
    }

}

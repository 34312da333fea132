/*
 * Backs the test-drive screen. It reads the coaching origin and analytics initiator from saved
 * state and exposes the TestDriveRepository's steps, state events and accessory response, plus the
 * Bluetooth repository's state as LiveData. Construction launches a coroutine that registers this
 * view model with the Bluetooth repository. Button clicks and the leak exit are forwarded to the
 * repository in coroutines on the main dispatcher inside viewModelScope, so they are cancelled
 * when the view model is cleared.
 */
package com.dorvedor.mon.presentation.ui.pacific.testdrive.workflow.base

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.dorvedor.mon.data.repository.shared.RadBluetoothSharedRepository
import com.dorvedor.bluetooth.arch.connection.DorvedorDeviceNotification
import com.dorvedor.mon.R
import com.dorvedor.mon.data.model.AnalyticsEvent
import com.dorvedor.mon.data.model.DebugErrors
import com.dorvedor.mon.data.model.reportDebugError
import com.dorvedor.mon.data.objects.TestDrive
import com.dorvedor.mon.data.repository.base.SharedId
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.dorvedor.mon.presentation.ui.livedata.Observable
import com.dorvedor.mon.presentation.ui.base.BaseViewModel

internal class TestDriveViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel<TestDriveRepository>(
    TestDriveRepository::class.java,
    RMONApplication.appComponent(),
    SharedId.BLUETOOTH_FG) {

    /**
     * Pairs each gauge button state with its icon and label; START and RESTART share the start
     * icon.
     */
    enum class GaugeButtonState(
        @DrawableRes val drawableId: Int,
        @StringRes val stringId: Int,
    ) {
        START(R.drawable.ic_button_start, R.string.DEVICE_TEST_SCREEN_GAUGE_START_BUTTON),
        RESTART(R.drawable.ic_button_start, R.string.DEVICE_TEST_SCREEN_GAUGE_RESTART_BUTTON),
        STOP(R.drawable.ic_button_stop, R.string.DEVICE_TEST_SCREEN_GAUGE_STOP_BUTTON),
    }

    /**
     * Keeps every repository call and state change launched here on the main thread.
     */
    private val coroutineContext: CoroutineDispatcher = Dispatchers.Main

    /**
     * Defaults to false when the navigation argument is absent.
     */
    val isFromCoaching: Boolean =
        savedStateHandle.get<Boolean>("com.dorvedor.mon.presentation.workflow.patient.coaching.is_from_coaching") ?: false
    /**
     * An explicit initiator argument wins. For example, with no initiator argument and
     * isFromCoaching true, this becomes the COACHING value; with neither set, it is null.
     */
    private val ptaInitiator = savedStateHandle.get<String>("com.dorvedor.mon.presentation.ui.pacific.virtualcoach.pta_initiator")
        ?: if (isFromCoaching) AnalyticsEvent.ParamValue.COACHING.toString() else null

    /**
     * Holds the same value as ptaInitiator, read on first access.
     */
    val pairedDevice by lazy { ptaInitiator }

    /**
     * Returns the step at currentStepIndex only when it is below the step count. For example, with
     * 3 steps and index 3, it reports TEST_DRIVE_ERROR_14 and returns null.
     */
    val currentStep: TestDrive.Step?
        get() {
            val testDriveRepository = repository
            if (testDriveRepository.steps.isNotEmpty() && testDriveRepository.currentStepIndex < testDriveRepository.steps.size) {
                return testDriveRepository.steps[testDriveRepository.currentStepIndex]
            }
            RMONApplication.reportDebugError(DebugErrors.TEST_DRIVE_ERROR_14, null)
            return null
        }

    /**
     * These are read from the repository once, at construction.
     */
    val accessoryResponse = repository.accessoryResponse
    val stateEvents = repository.stateEvents
    val progress = Observable(0F)
    val deviceNotification = MutableLiveData<DorvedorDeviceNotification<*>?>()
    /**
     * The flow is collected only while the LiveData has an active observer.
     */
    val stateFlow = (repositoryMap[SharedId.BLUETOOTH_FG] as RadBluetoothSharedRepository).state.asLiveData()

    init {
        val bluetoothRepository = repositoryMap[SharedId.BLUETOOTH_FG] as RadBluetoothSharedRepository
        viewModelScope.launch(coroutineContext) {
            // Receives this view model and runs until viewModelScope is cancelled.
            bluetoothRepository.observeTestDrive(this@TestDriveViewModel)
        }
    }

    fun onClickGaugeButton() {
        viewModelScope.launch(coroutineContext) {
            repository.onClickGaugeButton()
        }
    }

    fun onClickFlowButton() {
        viewModelScope.launch(coroutineContext) {
            repository.onClickFlowButton()
        }
    }

    fun exitTroubleshootWithoutFixingLeak() {
        viewModelScope.launch(coroutineContext) {
            // Forces the repository into the LEAK state without going through its button handlers.
            repository.state = TestDriveRepository.State.LEAK
        }
    }

    fun logEventWithInitiator(event: AnalyticsEvent) {
        // The initiator parameter is attached only when ptaInitiator is non-null; otherwise the
        // event is logged with an empty map.
        logEvent(event, ptaInitiator?.let { mapOf(AnalyticsEvent.Param.INITIATOR.paramName to it) } ?: emptyMap())
    }

    companion object {
        @JvmField
        val VIEW_MODEL_INITIALIZER = viewModelFactory {
            initializer {
                // Builds the SavedStateHandle from the creation extras, so the navigation
                // arguments above are available.
                TestDriveViewModel(createSavedStateHandle())
            }
        }
    }
}

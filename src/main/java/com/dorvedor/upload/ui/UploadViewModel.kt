/*
 * Drives the sleep-recording and upload screens: UI state lives in StateFlows, the current route
 * is mirrored into SavedStateHandle, and one-shot navigation commands go through a buffered
 * channel. Upload steps are loaded at creation and on retry. Starting a recording calls a use
 * case, patches the recording item's description, then navigates. Uploading resets the recording,
 * runs the upload use case, then follows the upload manager's step stream into the upload item. A
 * shared busy flag makes back, cancel and start ignore taps while one of them is running, and
 * analytics events are logged along each path.
 */
package com.dorvedor.upload.ui

import com.dorvedor.mon.data.analytics.AnalyticsReporter
import com.dorvedor.upload.analytics.GlobalAnalyticsParamProvider
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.Companion.APPLICATION_KEY
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.dorvedor.upload.common.BatteryStatusTracker
import com.dorvedor.mon.common.utils.PowerConnectionState
import com.dorvedor.remote.patient.error.RemoteErrorType
import com.dorvedor.remote.patient.error.RemoteServerException
import com.dorvedor.upload.analytics.AnalyticsEvent
import com.dorvedor.upload.data.model.UiModelRecording
import com.dorvedor.upload.data.model.UiModelUpload
import com.dorvedor.upload.data.model.UploadStepUiModel
import com.dorvedor.upload.data.work.UploadSteps
import com.dorvedor.upload.ui.testdrive.TestDriveRoute
import com.dorvedor.upload.common.ConnectionError
import com.dorvedor.mon.common.connection.ConnectionHelper
import com.dorvedor.upload.di.UploadComponentProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import com.dorvedor.mon.common.log.Logger
import com.dorvedor.upload.bluetooth.BluetoothContract
import com.dorvedor.upload.recording.RecordingManager
import com.dorvedor.upload.data.SleepTestParamContract
import com.dorvedor.upload.recording.UploadManager
import com.dorvedor.upload.common.StringResourceUtil
import com.dorvedor.upload.analytics.GlobalAnalyticsParams
import com.dorvedor.upload.ui.uistate.UiState
import com.dorvedor.upload.usecase.CancelRecordingUseCase
import com.dorvedor.upload.usecase.CreateRecordingUseCase
import com.dorvedor.upload.usecase.GetUploadStepsUseCase
import com.dorvedor.upload.usecase.ResetRecordingUseCase
import com.dorvedor.upload.usecase.StartRecordingUseCase
import com.dorvedor.upload.usecase.UploadRecordingUseCase
import java.util.Locale
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Created only through viewModelFactory below, which takes every dependency from the component
 * resolved from the Application; isTestDrive picks the default route and decides what back does on
 * the instructions screen.
 */
internal class UploadViewModel(
    private val getUploadStepsUseCase: GetUploadStepsUseCase,
    private val startRecordingUseCase: StartRecordingUseCase,
    private val createRecordingUseCase: CreateRecordingUseCase,
    private val uploadRecordingUseCase: UploadRecordingUseCase,
    private val cancelRecordingUseCase: CancelRecordingUseCase,
    private val resetRecordingUseCase: ResetRecordingUseCase,
    private val recordingManager: RecordingManager,
    private val uploadManager: UploadManager,
    private val bluetoothContract: BluetoothContract,
    private val stringResourceUtil: StringResourceUtil,
    private val savedStateHandle: SavedStateHandle,
    private val sleepTestParamContract: SleepTestParamContract,
    private val connectionHelper: ConnectionHelper,
    private val analyticsReporter: AnalyticsReporter,
    private val globalAnalyticsParamProvider: GlobalAnalyticsParamProvider,
    private val batteryStatusTracker: BatteryStatusTracker,
    internal val isTestDrive: Boolean,
) : ViewModel() {

    /**
     * Every coroutine launched here uses this dispatcher, so use-case calls start on the main
     * thread and state updates are made from it.
     */
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main

    /**
     * Fixed copy of isTestDrive taken at construction.
     */
    val isTestDriveRecording: Boolean = isTestDrive

    /**
     * Stored by ordinal in SavedStateHandle when the test drive instructions are opened;
     * onBackPressed reads it back to choose the test drive result route, and an unknown ordinal
     * reads as None.
     */
    enum class TestDriveInstructionsOrigin {
        None,
        Skipped,
        CompletedGoodQuality,
        CompletedBadQuality,
    }

    // The saved test drive route is only restored while test drive is enabled
    private val initialRoute = savedStateHandle.get<Int>("com.dorvedor.upload.ui.UploadResultContract.NAVIGATION_ROUTE")
        ?.let { ordinal -> UploadNavigationRoute.entries.getOrNull(ordinal) }
        ?.takeIf { !(it == UploadNavigationRoute.SleepRecordingTestDrive && !isTestDrive) }
        ?: if (isTestDrive) {
            // Fallback when no ordinal is saved, the ordinal is out of range for the enum, or it
            // names the test drive route while test drive is off.
            UploadNavigationRoute.SleepRecordingTestDrive
        } else {
            UploadNavigationRoute.SleepRecordingInstructions
        }

    /**
     * Sensor identifiers come from the SavedStateHandle; a missing key yields an empty string
     * rather than null, and all three are passed unchanged to startRecordingUseCase.
     */
    private val firmwareVersion: String =
        savedStateHandle.get("com.dorvedor.upload.ui.UploadResultContract.SENSOR_FIRMWARE_VERSION") ?: ""
    private val serialNumber: String =
        savedStateHandle.get("com.dorvedor.upload.ui.UploadResultContract.SENSOR_SERIAL_NUMBER") ?: ""
    private val macAddress: String =
        savedStateHandle.get("com.dorvedor.upload.ui.UploadResultContract.SENSOR_MAC_ADDRESS") ?: ""

    /**
     * The item list is indexed by UploadNavigationRoute ordinal: withRecordingDescription and
     * withUploadSteps read the items at the SleepRecording and SleepRecordingUpload ordinals, so
     * the list from the use case must follow the enum order.
     */
    private val _recordingSteps = MutableStateFlow<UiState<List<Any>>>(UiState.Initial)
    val recordingUiState: StateFlow<UiState<List<Any>>> = _recordingSteps.asStateFlow()

    /**
     * Null while the flow is in progress; DISMISS comes from back or dismissUploadResult, COMPLETE
     * from a finished cancel.
     */
    private val _uploadResult = MutableStateFlow<UploadResult?>(null)
    val uploadResultFlow: StateFlow<UploadResult?> = _uploadResult.asStateFlow()

    /**
     * Seeded from initialRoute; navigateTo writes both this flow and the saved-state key, so the
     * route survives recreation of the view model.
     */
    private val _navigationRoute = MutableStateFlow<UploadNavigationRoute>(initialRoute)
    val navigationRouteFlow: StateFlow<UploadNavigationRoute> = _navigationRoute.asStateFlow()

    /**
     * receiveAsFlow hands each command to a single collector, and commands sent while nothing
     * collects wait in the buffer until its capacity is reached.
     */
    private val _navigationChannel = Channel<NavigationCommand>(Channel.BUFFERED)
    val navigationEvents: Flow<NavigationCommand> = _navigationChannel.receiveAsFlow()

    /**
     * Guard shared by onBackPressed, onCancelRecording and onStartRecording; each returns at once
     * while it is true.
     */
    private val _isBusy = MutableStateFlow(false)
    val isBusyFlow: StateFlow<Boolean> = _isBusy.asStateFlow()

    /**
     * Holds one dialog at a time; None means no dialog is shown.
     */
    private val _dialogState = MutableStateFlow<DialogState>(DialogState.None)
    val dialogStateFlow: StateFlow<DialogState> = _dialogState.asStateFlow()

    private val _recordingProgress = MutableStateFlow(0f)
    val recordingProgressFlow: StateFlow<Float> = _recordingProgress.asStateFlow()

    private val _isConnectionAlertShown = MutableStateFlow(false)
    private val isConnectionAlertShownFlow = _isConnectionAlertShown.asStateFlow()

    /**
     * Eagerly starts collecting at creation, so the formatted value is current before any screen
     * subscribes, and reads as formatDuration(0) until the first elapsedSeconds emission.
     */
    val recordingDuration: StateFlow<String> =
        recordingManager.elapsedSeconds
            .map { seconds -> formatDuration(seconds) }
            .stateIn(
                viewModelScope,
                SharingStarted.Eagerly,
                formatDuration(seconds = 0),
            )

    /**
     * Handed to uploadRecordingUseCase as the observer for the upload; it is built with this view
     * model.
     */
    private val stateObserver = UiStateObserver(this)

    init {
        // A failure while logging the creation event is reported as an exception and does not stop
        // construction; the identity hash tells separate instances apart in analytics.
        try {
            analyticsReporter.logEvent(
                AnalyticsEvent.UPLOAD_VIEW_MODEL_INIT_INSTANCE.key,
                globalAnalyticsParamProvider() + (AnalyticsEvent.UPLOAD_VIEW_MODEL_INSTANCE_VALUE.key to System.identityHashCode(this).toString()),
            )
        } catch (e: Exception) {
            analyticsReporter.recordException(e)
        }
        // The steps state stays Initial until the use case returns its result.
        viewModelScope.launch(mainDispatcher) {
            _recordingSteps.value = getUploadStepsUseCase()
        }
        // When the alert flag turns true, the error kind follows current connectivity: connected
        // gives a server error, disconnected gives NoConnection. A false value leaves the dialog
        // as it is.
        isConnectionAlertShownFlow
            .onEach { alertShown ->
                if (alertShown) {
                    val connectionError = if (connectionHelper.isConnected()) {
                        ConnectionError.Server(0)
                    } else {
                        ConnectionError.NoConnection
                    }
                    _dialogState.update { DialogState.NetworkError(connectionError) }
                }
            }
            .launchIn(viewModelScope)
        // Every disconnect source emitted during the view model's life is logged as its own
        // analytics event.
        recordingManager.disconnectSources
            .onEach { source -> logBluetoothDisconnected(source) }
            .launchIn(viewModelScope)
    }

    /**
     * The global parameters are fetched again on every call, so each event carries their current
     * values.
     */
    fun logEvent(eventKey: String) {
        analyticsReporter.logEvent(eventKey, globalAnalyticsParamProvider())
    }

    fun dismissDialog() {
        _dialogState.value = DialogState.None
    }

    /**
     * Shows loading first, then swaps in a freshly loaded list, which drops any description or
     * upload step patched into the previous one.
     */
    fun retryUpload() {
        _recordingSteps.update { UiState.LoadingState }
        viewModelScope.launch(mainDispatcher) {
            _recordingSteps.value = getUploadStepsUseCase()
        }
    }

    /**
     * The origin is saved and the route set before the command is sent, so a back press on the
     * instructions screen can read the origin.
     */
    fun navigateToTestDriveInstructions(
        origin: TestDriveInstructionsOrigin,
        navigationCommand: NavigationCommand.NavigateToTestDriveInstructions,
    ) {
        savedStateHandle[TEST_DRIVE_INSTRUCTIONS_ORIGIN] = origin.ordinal
        navigateTo(UploadNavigationRoute.SleepRecordingInstructions)
        sendNavigationCommand(navigationCommand)
    }

    /**
     * All the work here is synchronous, so the busy flag is set and cleared within this one call.
     */
    fun onBackPressed() {
        if (_isBusy.value) return
        _isBusy.value = true
        logEvent(AnalyticsEvent.RECORDING_BACK_BUTTON_PRESSED.key)
        // Only a test drive on the instructions screen returns to a test drive result; in every
        // other case back dismisses the flow.
        if (isTestDrive && _navigationRoute.value == UploadNavigationRoute.SleepRecordingInstructions) {
            val origin = savedStateHandle.get<Int>(TEST_DRIVE_INSTRUCTIONS_ORIGIN)
                ?.let { ordinal -> TestDriveInstructionsOrigin.entries.getOrNull(ordinal) }
                ?: TestDriveInstructionsOrigin.None

            // Example: origin CompletedBadQuality gives AnyToNastBadQuality, while both None and
            // Skipped give AnyToNastSkipped.
            val result = when (origin) {
                TestDriveInstructionsOrigin.CompletedGoodQuality -> TestDriveRoute.AnyToNastGoodQuality.route

                TestDriveInstructionsOrigin.CompletedBadQuality -> TestDriveRoute.AnyToNastBadQuality.route

                TestDriveInstructionsOrigin.None,
                TestDriveInstructionsOrigin.Skipped
                -> TestDriveRoute.AnyToNastSkipped.route
            }

            // Reset so a later back press without a newly stored origin falls through to the
            // skipped route.
            savedStateHandle[TEST_DRIVE_INSTRUCTIONS_ORIGIN] = TestDriveInstructionsOrigin.None.ordinal
            navigateTo(UploadNavigationRoute.SleepRecordingTestDrive)
            sendNavigationCommand(NavigationCommand.NavigateToTestDriveResult(result))
        } else {
            dismissUploadResult()
        }
        _isBusy.value = false
    }

    /**
     * The flag chooses which confirm event is logged and is also passed on to the cancel use case.
     */
    fun onCancelRecording(onConfigFinalAlert: Boolean) {
        if (_isBusy.value) return
        _isBusy.value = true
        if (onConfigFinalAlert) {
            logEvent(AnalyticsEvent.STOP_RECORDING_CONFIRM_PRESSED.key)
        } else {
            logEvent(AnalyticsEvent.UPLOAD_FAIL_ALERT_CANCEL_UPLOAD_FINAL.key)
        }
        // Cancel, reset, then mark the result COMPLETE; busy is cleared only after all three have
        // run.
        viewModelScope.launch(mainDispatcher) {
            cancelRecordingUseCase(onConfigFinalAlert)
            resetRecordingUseCase()
            completeUpload()
            _isBusy.value = false
        }
    }

    fun dismissUploadResult() {
        _uploadResult.update { UploadResult.DISMISS }
    }

    fun completeUpload() {
        _uploadResult.update { UploadResult.COMPLETE }
    }

    /**
     * With checkBattery false the power check is skipped; with true and no power connected, the
     * plug-in dialog is shown and nothing is started.
     */
    fun onStartRecording(checkBattery: Boolean) {
        if (_isBusy.value) return
        _isBusy.value = true
        viewModelScope.launch(mainDispatcher) {
            try {
                if (checkBattery && batteryStatusTracker.powerConnectionState() == PowerConnectionState.DISCONNECTED) {
                    _dialogState.update { DialogState.PlugToPowerSupply }
                    logEvent(AnalyticsEvent.RECORDING_INSTRUCTIONS_CHARGING_ALERT.key)
                    _isBusy.value = false
                } else {
                    logEvent(AnalyticsEvent.START_RECORDING_BUTTON_PRESSED.key)
                    // Returns the maximum recording time in seconds, which is used for the
                    // recording description.
                    val maxRecordingTime = startRecordingUseCase(serialNumber, firmwareVersion, macAddress)
                    _isBusy.value = false
                    logEvent(AnalyticsEvent.START_RECORDING_REQUEST_SUCCESS.key)
                    // The description is patched only once steps have loaded; in any other state
                    // the list stays as it is, but navigation still happens.
                    _recordingSteps.update { currentState ->
                        when (currentState) {
                            is UiState.SuccessState -> {
                                withRecordingDescription(currentState, maxRecordingTime)
                            }
                            else -> currentState
                        }
                    }
                    // The route is persisted before the command is sent, matching the order used
                    // by the other navigation methods.
                    navigateTo(UploadNavigationRoute.SleepRecording)
                    sendNavigationCommand(NavigationCommand.NavigateToSleepRecording)
                }
            } catch (e: RemoteServerException) {
                // Only RemoteServerException is caught here. An expired sensor gets its own
                // dialog, and every other server error shows a network dialog chosen by
                // connectivity.
                _isBusy.value = false
                logEvent(AnalyticsEvent.START_RECORDING_REQUEST_FAIL.key)
                if (e.errorType == RemoteErrorType.NIGHT_OWL_SENSOR_EXPIRED) {
                    logEvent(AnalyticsEvent.SENSOR_EXPIRED_ALERT_SHOWN.key)
                    _dialogState.update { DialogState.SensorExpired }
                } else {
                    val connectionError = if (connectionHelper.isConnected()) {
                        ConnectionError.Server(0)
                    } else {
                        ConnectionError.NoConnection
                    }
                    _dialogState.update { DialogState.NetworkError(connectionError) }
                }
            }
        }
    }

    /**
     * Persists the ordinal so initialRoute can restore it later; this sends no navigation command
     * on its own.
     */
    fun navigateTo(route: UploadNavigationRoute) {
        savedStateHandle["com.dorvedor.upload.ui.UploadResultContract.NAVIGATION_ROUTE"] = route.ordinal
        _navigationRoute.value = route
    }

    /**
     * trySend never suspends; on this buffered channel it fails only when the buffer is full or
     * the channel is closed, and then the command is logged and dropped.
     */
    private fun sendNavigationCommand(command: NavigationCommand) {
        if (_navigationChannel.trySend(command).isFailure) {
            Logger.e(LOG_TAG_NAVIGATION, "Failed to send navigation command: $command")
        }
    }

    /**
     * Each call launches its own coroutine. After a successful start that coroutine keeps
     * collecting upload steps until viewModelScope is cancelled.
     */
    internal fun startUpload() {
        viewModelScope.launch(mainDispatcher) {
            uploadRecording()
        }
    }

    private suspend fun uploadRecording() {
        resetRecordingUseCase()
        // Failure shows the upload dialog with its destructive action; success follows the step
        // stream for that upload id.
        when (val result = uploadRecordingUseCase(stateObserver)) {
            is UploadRecordingUseCase.Result.Failure -> {
                _dialogState.update { DialogState.UploadingInitial(showDestructiveAction = true) }
            }
            is UploadRecordingUseCase.Result.Success -> {
                // Steps arrive as UploadSteps ordinals. stateIn with a null initial value makes
                // the first value null, which the check below skips. FAILED shows the dialog and
                // then still updates the upload item, which toUiStep shows as Initial.
                uploadManager.uploadSteps(result.uploadId)
                    .stateIn(viewModelScope, SharingStarted.Eagerly, null)
                    .collectLatest { step ->
                        if (step == UploadSteps.FAILED.ordinal) _dialogState.update { DialogState.UploadingInitial(showDestructiveAction = true) }
                        if (step != null) {
                            _recordingSteps.update { currentState ->
                                when (currentState) {
                                    is UiState.SuccessState -> withUploadSteps(currentState, step.toUiStep())
                                    else -> currentState
                                }
                            }
                        }
                    }
            }
        }
    }

    /**
     * Builds a new list instead of changing the current one. Example: 36000 seconds gives 10
     * hours, and 5400 seconds gives 1, because the conversion to whole hours drops the remainder.
     */
    private fun withRecordingDescription(
        currentState: UiState.SuccessState<List<Any>>,
        maxRecordingTimeInSeconds: Int,
    ): UiState<List<Any>> {
        val updatedItems = currentState.items.toMutableList()
        val recordingIndex = UploadNavigationRoute.SleepRecording.ordinal
        val recording = updatedItems.getOrNull(recordingIndex)
        // If that index is missing or holds another type, the same items come back wrapped in a
        // new SuccessState.
        if (recording is UiModelRecording) {
            val hours = maxRecordingTimeInSeconds.toDuration(DurationUnit.SECONDS).toLong(DurationUnit.HOURS)
            val description = stringResourceUtil.getString(
                "pre_therapy_recording_connected_description_text",
                hours,
            )
            updatedItems[recordingIndex] = recording.copy(
                description = description,
            )
        }
        return UiState.SuccessState(updatedItems)
    }

    /**
     * Same pattern as withRecordingDescription, applied to the item at the upload route's ordinal.
     */
    private fun withUploadSteps(
        currentState: UiState.SuccessState<List<Any>>,
        steps: UploadStepUiModel,
    ): UiState<List<Any>> {
        val updatedItems = currentState.items.toMutableList()
        val uploadIndex = UploadNavigationRoute.SleepRecordingUpload.ordinal
        val upload = updatedItems.getOrNull(uploadIndex)
        if (upload is UiModelUpload) {
            updatedItems[uploadIndex] = upload.copy(uiUploadSteps = steps)
        }
        return UiState.SuccessState(updatedItems)
    }

    /**
     * The disconnect source is added to the global parameters under its own key.
     */
    private fun logBluetoothDisconnected(source: String) {
        analyticsReporter.logEvent(
            AnalyticsEvent.BLUETOOTH_DISCONNECTED.key,
            globalAnalyticsParamProvider() + mapOf(
                AnalyticsEvent.BLUETOOTH_DISCONNECT_SOURCE.key to source,
            ),
        )
    }

    /**
     * The receiver is an UploadSteps ordinal. Any other value, FAILED among them, is shown as
     * Initial.
     */
    private fun Int.toUiStep(): UploadStepUiModel =
        when (this) {
            UploadSteps.INITIAL.ordinal -> UploadStepUiModel.Initial
            UploadSteps.FETCHING_S3_URL.ordinal -> UploadStepUiModel.FetchingS3Url
            UploadSteps.UPLOADING.ordinal -> UploadStepUiModel.Uploading
            UploadSteps.UPLOAD_COMPLETE.ordinal -> UploadStepUiModel.UploadComplete
            UploadSteps.DONE.ordinal -> UploadStepUiModel.Done
            else -> UploadStepUiModel.Initial
        }

    /**
     * Example: 3725 seconds gives 1 hour, 2 minutes and 5 seconds, so "01:02:05". Locale.US keeps
     * the digits ASCII, and hours are not capped, so 360000 seconds gives "100:00:00".
     */
    private fun formatDuration(seconds: Long): String {
        val hours = seconds / 3600
        val minutes = (seconds - hours * 3600) / 60
        val secs = seconds - hours * 3600 - minutes * 60
        return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, secs)
    }

    /**
     * The message depends on connectivity at call time, and a string resource that cannot be found
     * gives an empty string.
     */
    internal fun resolveErrorMessage(): String =
        if (connectionHelper.isConnected()) {
            stringResourceUtil.findString("error_general") ?: ""
        } else {
            stringResourceUtil.findString("network_not_reachable_patient_portal_server_error") ?: ""
        }

    /**
     * Exposed through dialogStateFlow; dismissDialog returns it to None.
     */
    sealed interface DialogState {
        data object None : DialogState
        data class NetworkError(val error: ConnectionError) : DialogState
        data object SensorExpired : DialogState
        data class UploadingInitial(val showDestructiveAction: Boolean = true) : DialogState
        data object UploadingFinal : DialogState
        data object RecordingLimitReached : DialogState
        data object RecordingDuration : DialogState
        data object PlugToPowerSupply : DialogState
    }

    companion object {
        private const val TEST_DRIVE_INSTRUCTIONS_ORIGIN = "TEST_DRIVE_INSTRUCTIONS_ORIGIN"
        private const val LOG_TAG_NAVIGATION = "UploadNavigation"

        /**
         * Needs the Application in the creation extras: checkNotNull throws IllegalStateException
         * without it. The SavedStateHandle also comes from those extras, and the
         * GlobalAnalyticsParams object serves as the parameter provider.
         */
        val viewModelFactory: ViewModelProvider.Factory =
            viewModelFactory {
                initializer {
                    val app = checkNotNull(this[APPLICATION_KEY])
                    val handle = createSavedStateHandle()
                    val component = UploadComponentProvider.from(app)
                    UploadViewModel(
                        component.getUploadStepsUseCase(),
                        component.startRecordingUseCase(),
                        component.createRecordingUseCase(),
                        component.uploadRecordingUseCase(),
                        component.cancelRecordingUseCase(),
                        component.resetRecordingUseCase(),
                        component.recordingManager(),
                        component.uploadManager(),
                        component.bluetoothContract(),
                        component.stringResourceUtil(),
                        handle,
                        component.sleepTestParamContract(),
                        component.connectionHelper(),
                        component.analyticsReporter(),
                        GlobalAnalyticsParams,
                        component.batteryStatusTracker(),
                        isTestDrive = component.isTestDrive(),
                    )
                }
            }

    }
}

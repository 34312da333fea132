/*
 * Runs a timed Bluetooth test drive and publishes its progress as a state flow. UI actions enter
 * through onAction, which starts, stops or retries a run; a run collects stream messages into a
 * log until a fixed timeout, then saves them and ends in Success, Failed or Idle. The running job
 * is held in startJob, and stop, retry and onCleared null that field before cancelling, so the
 * run's cleanup sees it is no longer current and leaves the connection and state to them. Runs are
 * launched on the main dispatcher, and only the file save moves to the default dispatcher.
 */
package com.dorvedor.upload.ui.testdrive

import com.dorvedor.mon.data.analytics.AnalyticsReporter
import com.dorvedor.upload.analytics.GlobalAnalyticsParamProvider
import com.dorvedor.upload.analytics.GlobalAnalyticsParams as DefaultGlobalAnalyticsParamProvider
import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.dorvedor.upload.bluetooth.BluetoothContract
import com.dorvedor.upload.analytics.AnalyticsEvent
import com.dorvedor.upload.di.uploadComponent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import com.dorvedor.upload.data.FileStore
import kotlin.coroutines.coroutineContext
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * useDemoMode only skips binding the Bluetooth service; the factory always passes false.
 */
internal class NightOwlTestDriveViewModel(
    private val bluetoothContract: BluetoothContract,
    private val fileStore: FileStore,
    private val useDemoMode: Boolean,
    private val analyticsReporter: AnalyticsReporter,
    private val globalAnalyticsParamProvider: GlobalAnalyticsParamProvider
) : ViewModel() {

    //region initialization
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default

    private val timeout: Duration = defaultTimeout

    /**
     * The run in progress; whoever cancels it sets this to null first, which is how runTestDrive's
     * cleanup tells it was superseded.
     */
    private var startJob: Job? = null
    /**
     * The latest coroutine launched by onAction; while it is active, further actions are dropped.
     */
    private var actionJob: Job? = null

    /**
     * Starts with the view model: binds the Bluetooth service unless in demo mode and deletes test
     * drive data left from earlier.
     */
    private val initJob: Job = viewModelScope.launch {
        if (!useDemoMode)
            bluetoothContract.bindService()
        fileStore.deleteTestDriveData()
    }

    companion object {

        /**
         * Builds the view model from the Application's upload component; checkNotNull throws if
         * the creation extras lack the application key.
         */
        val Factory: ViewModelProvider.Factory = viewModelFactory {
            initializer {
                val application: Application =
                    checkNotNull(this[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY]) as Application
                val uploadComponent = application.uploadComponent()

                val bluetoothContract = uploadComponent.bluetoothContract
                val fileStore = FileStore.Companion(
                    dataDir = application.filesDir,
                    dependencies = FileStoreDependencies(uploadComponent)
                )
                val analyticsReporter = uploadComponent.analyticsReporter

                NightOwlTestDriveViewModel(
                    bluetoothContract = bluetoothContract,
                    fileStore = fileStore,
                    useDemoMode = false,
                    analyticsReporter = analyticsReporter,
                    globalAnalyticsParamProvider = DefaultGlobalAnalyticsParamProvider
                )
            }
        }

        /**
         * A run lasts this long even when the message stream ends sooner, since runTestDrive waits
         * out the rest.
         */
        private val defaultTimeout: Duration = 12.toDuration(DurationUnit.SECONDS)
    }
    //endregion

    enum class StartSource {
        StartStreaming, TryAgain
    }

    private val state = MutableStateFlow<TestDriveState>(TestDriveState.Idle)
    val scope: StateFlow<TestDriveState> = state.asStateFlow()
    /**
     * Holds up to 10 undelivered actions and drops the oldest when full, so emitting never
     * suspends.
     */
    private val actionChannel = MutableSharedFlow<TestDriveAction>(
        extraBufferCapacity = 10,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val actionFlow: SharedFlow<TestDriveAction> = actionChannel.asSharedFlow()

    /**
     * Messages of the current run, cleared when a run starts and passed to the file store once it
     * times out.
     */
    private val testDriveLog = ArrayList<String>()

    fun onAction(action: TestDriveAction) {
        // A Start action ends as soon as the run is launched, but Stop and TryAgain stay active
        // until the old run is cancelled and joined, so taps in that window are ignored.
        if (actionJob?.isActive == true) return
        actionJob = viewModelScope.launch(mainDispatcher) {
            when (action) {
                TestDriveAction.Start -> {
                    logEvent(AnalyticsEvent.TEST_DRIVE_START_PRESSED.key)
                    startTestDrive(StartSource.StartStreaming)
                }

                TestDriveAction.Stop -> {
                    stopTestDrive()
                }

                TestDriveAction.TryAgain -> {
                    logEvent(AnalyticsEvent.TEST_DRIVE_TRY_AGAIN_PRESSED.key)
                    retryTestDrive()
                }
            }
        }
    }

    fun startTestDrive(source: StartSource) {
        // TryAgain skips the idle check below; it relies on disconnectBluetooth having already
        // cleared startJob.
        if (startJob?.isActive == true) return
        // StartStreaming is ignored unless the test drive is idle
        if (source == StartSource.StartStreaming && state.value != TestDriveState.Idle) return

        state.update {
            TestDriveState.Running
        }

        startJob = viewModelScope.launch(mainDispatcher) {
            runTestDrive()
        }
    }

    /**
     * The cancelled run skips its own cleanup as no longer current, so Idle is set here.
     */
    private suspend fun stopTestDrive() {
        disconnectBluetooth()
        state.update { TestDriveState.Idle }
    }

    private suspend fun retryTestDrive() {
        disconnectBluetooth()
        startTestDrive(StartSource.TryAgain)
    }

    private suspend fun runTestDrive() {

        testDriveLog.clear()

        var isCancelled = false
        var isComplete = false
        var isSuccess = false

        try {
            // Example: if the stream completes after 5 seconds, awaitCancellation suspends for the
            // remaining 7 until the timeout fires, so the run still counts as complete and its log
            // is saved.
            withTimeout(timeout) {
                bluetoothContract.testDriveMessages().collect { message ->
                    testDriveLog.add(message)
                }
                // The stream ended before the timeout elapsed
                isCancelled = true
                awaitCancellation()
            }
        } catch (e: TimeoutCancellationException) {
            // Reaching the timeout means the test drive ran its full length
            isComplete = true
            // The save sits in the catch, outside withTimeout, so the expired timeout does not
            // cancel it; any other exception, including cancellation by stop or retry, skips this
            // and leaves isComplete false.
            isSuccess = withContext(defaultDispatcher) { fileStore.saveTestDriveData(testDriveLog) }
        } finally {

            // Only the job that is still the current one may touch the connection and the state
            val isCurrent = startJob == coroutineContext[Job]
            // After an early stream end both flags are set by now; a superseded run leaves the
            // disconnect to disconnectBluetooth.
            if (isCurrent && (isComplete || isCancelled)) {
                bluetoothContract.disconnect()
            }

            // NonCancellable lets the stop finish inside a job that is already being cancelled.
            withContext(NonCancellable) {
                bluetoothContract.stopStreaming()
            }

            finishTestDrive(isCurrent, isComplete, isSuccess)
        }
    }

    private fun finishTestDrive(
        isCurrent: Boolean,
        isComplete: Boolean,
        isSuccess: Boolean
    ) {
        // A superseded run leaves the state to stopTestDrive or to the run that replaced it.
        if (!isCurrent) return

        startJob = null
        val finalState = when {
            // Completion stays false after an error or a cancel, so the run returns to Idle
            // without logging an outcome.
            !isComplete -> TestDriveState.Idle

            isSuccess -> TestDriveState.Success.also {
                logEvent(AnalyticsEvent.TEST_DRIVE_COMPLETED_SUCCESS.key)
            }

            else -> TestDriveState.Failed.also {
                logEvent(AnalyticsEvent.TEST_DRIVE_COMPLETED_FAIL.key)
            }
        }

        state.update {
            finalState
        }
    }

    private suspend fun disconnectBluetooth() {
        // With no run in progress this returns without disconnecting.
        val jobToJoin = startJob ?: return
        // Cleared before cancelling so the run's finally block finds itself no longer current.
        startJob = null
        jobToJoin.cancelAndJoin()
        bluetoothContract.disconnect()
    }

    fun logScreenView(screenClass: String?, screenName: String) {
        analyticsReporter.logScreenName(
            screenName = screenName,
            screenClass = screenClass,
            event = globalAnalyticsParamProvider.params()
        )
    }

    fun logEvent(eventKey: String) {
        analyticsReporter.logEvent(
            eventKey,
            params = globalAnalyticsParamProvider.params()
        )
    }

    public override fun onCleared() {
        // Once startJob is nulled below, the run's own cleanup skips the disconnect, so it happens
        // here.
        startJob?.takeIf { it.isActive }?.also {
            // force abort if in progress
            bluetoothContract.disconnect()
        }
        actionJob?.cancel()
        initJob.cancel()
        startJob?.cancel()
        startJob = null
        super.onCleared()
    }
}

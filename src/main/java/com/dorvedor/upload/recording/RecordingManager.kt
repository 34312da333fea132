/*
 * Runs the night's recording as two coroutines in the given scope. A ticker counts elapsed
 * seconds, and a collector writes each sensor batch to the recording files on the I/O dispatcher.
 * stop cancels both and waits, then stops the sensor's stream and closes the writers, in that
 * order. A stream that ends by itself is reported on disconnectSources.
 */
package com.dorvedor.upload.recording

import com.dorvedor.upload.bluetooth.BluetoothContract
import com.dorvedor.upload.data.FileRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The night's recording: the sensor's sample batches go to the recording files while it runs, and
 * the seconds recorded are counted.
 */
class RecordingManager(
    private val bluetoothContract: BluetoothContract,
    private val fileRepository: FileRepository,
    private val scope: CoroutineScope,
    private val ioDispatcher: CoroutineDispatcher,
) {
    private val _elapsedSeconds = MutableStateFlow(0L)
    val elapsedSeconds: StateFlow<Long> = _elapsedSeconds

    /**
     * No replay and one buffer slot, so tryEmit succeeds without suspending. An event emitted
     * while nobody collects is dropped.
     */
    private val _disconnectSources = MutableSharedFlow<String>(extraBufferCapacity = 1)
    /** Where a lost connection during the recording came from. */
    val disconnectSources: SharedFlow<String> = _disconnectSources

    private var jobs: List<Job> = emptyList()

    fun start() {
        // Elapsed time restarts at zero for each recording.
        _elapsedSeconds.value = 0
        jobs = listOf(
            scope.launch {
                while (true) {
                    // The count is raised after each one-second delay, not read from a clock, so
                    // over a long night it lags wall time by the scheduling delays.
                    delay(1_000)
                    _elapsedSeconds.value++
                }
            },
            scope.launch {
                bluetoothContract.sampleNotifications().collect { batch ->
                    withContext(ioDispatcher) { fileRepository.writeSensorDataToFile(System.currentTimeMillis(), batch) }
                }
                // The sensor ended its stream by itself.
                _disconnectSources.tryEmit(SOURCE_SENSOR)
            },
        )
    }

    /** Stops the recording (if one runs) and closes its files. */
    suspend fun stop() {
        // cancelAndJoin waits for each job to finish, so no batch write is still running when the
        // writers close below.
        jobs.forEach { it.cancelAndJoin() }
        jobs = emptyList()
        bluetoothContract.stopStreaming()
        withContext(ioDispatcher) { fileRepository.closeWriters() }
    }

    companion object {
        const val SOURCE_SENSOR = "sensor"
    }
}

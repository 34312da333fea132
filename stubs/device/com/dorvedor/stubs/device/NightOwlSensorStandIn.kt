/*
 * STAND-IN: the sleep sensor (the night-owl sensor) behind the service the app binds, for tests
 * under Robolectric. Bound through the system (Robolectric hands this binder to the app's
 * bindService), it streams the sensor's sample rows for as long as the app collects them: test-drive
 * lines, and PPG and accelerometer batches with running sample and frame counters, one batch of
 * each per second.
 */
package com.dorvedor.stubs.device

import android.app.Application
import android.content.ComponentName
import android.os.Binder
import com.dorvedor.devices.nightowl.NightOwlNotification
import com.dorvedor.upload.bluetooth.NightOwlSensor
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.isActive
import org.robolectric.Shadows.shadowOf

class NightOwlSensorStandIn(
    override val serialNumber: String,
    override val firmwareVersion: String = "1.4.2",
    override val macAddress: String = "C0:FF:EE:00:00:01",
    /** When false, the sensor streams nothing: its test-drive stream ends at once. */
    var sending: Boolean = true,
) : Binder(), NightOwlSensor {
    var connected = true
        private set
    /** The streams started and stopped, in order. */
    val events = mutableListOf<String>()
    private var streaming = false
    private var sample = 0L
    private var frame = 0L

    /** Puts the sensor in reach of the app's bindService. */
    fun install(app: Application) = apply {
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app.packageName, "NightOwlSensorService"), this)
    }

    override fun testDriveMessages(): Flow<String> = flow {
        begin("testDrive")
        while (sending && streaming && connected && currentCoroutineContext().isActive) {
            emit("${sample++},${frame},${512 + sample % 40}")
            if (sample % PPG_RATE == 0L) frame++
            delay(1_000L / PPG_RATE)
        }
    }

    override fun sampleNotifications(): Flow<NightOwlNotification> = flow {
        begin("recording")
        while (sending && streaming && connected) {
            delay(1_000)
            emit(NightOwlNotification(NightOwlNotification.Type.STREAM_DATA_PPG, List(PPG_RATE) {
                mapOf("Sample counter" to "${sample++}", "Frame counter" to "$frame", "PPG green" to "${512 + sample % 40}")
            }))
            emit(NightOwlNotification(NightOwlNotification.Type.STREAM_DATA_ACCEL, List(ACCEL_RATE) {
                mapOf("Sample counter" to "${frame * ACCEL_RATE + it}", "Frame counter" to "$frame", "X" to "0.01", "Y" to "-0.02", "Z" to "0.98")
            }))
            frame++
        }
    }

    private fun begin(stream: String) {
        connected = true
        streaming = true
        events += stream
    }

    override fun stopStreaming() {
        if (streaming) events += "stop"
        streaming = false
    }

    override fun disconnect() {
        connected = false
        streaming = false
    }

    private companion object {
        const val PPG_RATE = 25
        const val ACCEL_RATE = 10
    }
}

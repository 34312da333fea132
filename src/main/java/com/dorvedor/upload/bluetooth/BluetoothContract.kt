/*
 * Connects the app to the sleep sensor through its bound service. bindService starts binding once
 * and suspends until the connection callback publishes the sensor in a StateFlow. The stream
 * functions bind when they are collected, and stop and disconnect act on whatever sensor is bound
 * at that moment.
 */
package com.dorvedor.upload.bluetooth

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import com.dorvedor.devices.nightowl.NightOwlNotification
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

/** The app's link to the sleep sensor: it binds the sensor's service and reaches the sensor through it. */
class BluetoothContract(private val context: Context) {
    /**
     * Null until the service connects, and null again after it disconnects.
     */
    private val sensor = MutableStateFlow<NightOwlSensor?>(null)
    private var connection: ServiceConnection? = null

    /** Binds the sensor's service (once) and waits until the sensor is there. */
    suspend fun bindService(): NightOwlSensor {
        // The connection is kept after the first call, so later calls never bind again; after a
        // disconnect they wait for the service to come back.
        if (connection == null) {
            val newConnection = object : ServiceConnection {
                override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
                    // A binder that is not a NightOwlSensor leaves null, so callers go on waiting.
                    sensor.value = service as? NightOwlSensor
                }

                override fun onServiceDisconnected(name: ComponentName?) {
                    sensor.value = null
                }
            }
            connection = newConnection
            context.bindService(Intent(NightOwlSensor.ACTION_BIND).setPackage(context.packageName), newConnection, Context.BIND_AUTO_CREATE)
        }
        // Returns at once when the sensor is already there.
        return sensor.filterNotNull().first()
    }

    /**
     * Cold: binding and collection start only when the flow is collected.
     */
    fun testDriveMessages(): Flow<String> = flow { emitAll(bindService().testDriveMessages()) }

    fun sampleNotifications(): Flow<NightOwlNotification> = flow { emitAll(bindService().sampleNotifications()) }

    /**
     * Does nothing when no sensor is bound, and never binds.
     */
    fun stopStreaming() {
        sensor.value?.stopStreaming()
    }

    fun disconnect() {
        sensor.value?.disconnect()
    }
}

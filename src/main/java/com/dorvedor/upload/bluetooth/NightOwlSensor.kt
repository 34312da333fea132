/*
 * Declares what the upload flow needs from a connected sleep sensor. It has three identity
 * strings, which are passed on when the flow opens. It has two sample streams: text lines for the
 * test drive and row batches for the recording. It also has calls that end the streaming or the
 * connection.
 */
package com.dorvedor.upload.bluetooth

import com.dorvedor.devices.nightowl.NightOwlNotification
import kotlinx.coroutines.flow.Flow

/**
 * The sleep sensor as its bound service hands it out (the service's binder): who it is, and its
 * sample streams for as long as they are collected.
 */
interface NightOwlSensor {
    val serialNumber: String
    val firmwareVersion: String
    val macAddress: String

    /** The test drive's stream: one text line per sample. */
    fun testDriveMessages(): Flow<String>

    /** The recording's stream: batches of PPG and accelerometer rows. */
    fun sampleNotifications(): Flow<NightOwlNotification>

    fun stopStreaming()

    fun disconnect()

    companion object {
        /** The action the sensor's service is bound with. */
        const val ACTION_BIND = "com.dorvedor.nightowl.action.BIND_SENSOR"
    }
}

/*
 * Recording code writes sensor batches through it and closes the writers on stop. Uploading writes
 * the metadata, compresses the files, finds the zip and deletes the files after success.
 */
package com.dorvedor.upload.data

import com.dorvedor.devices.nightowl.NightOwlNotification
import java.io.File

/** The recording's files: the sensor's CSVs, the metadata, the zip that is uploaded. */
interface FileRepository {
    fun findRecordingFile(): File?
    fun closeWriters()
    fun deleteRecordingFiles(): Boolean
    fun writeMetadataFile()
    fun compressRecordingFiles()
    suspend fun writeSensorDataToFile(timestamp: Long, notification: NightOwlNotification)
}

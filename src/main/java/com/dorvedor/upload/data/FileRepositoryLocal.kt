/*
 * Stores sensor data from a device as CSV files under rootPath/<sensor serial number>, adds a
 * metadata CSV, zips the folder, and can delete everything. writeSensorDataToFile opens one
 * buffered writer per notification type on first use and caches it in writersByType. It checks
 * later PPG and accelerometer batches against the last sample counter seen and drops any batch
 * that goes backwards. Counter state persists across calls until deleteRecordingFiles resets it
 * and empties the writer cache. Most operations log analytics events for attempt, success and
 * failure.
 */
package com.dorvedor.upload.data

import com.dorvedor.mon.data.analytics.AnalyticsFeature
import com.dorvedor.mon.data.analytics.AnalyticsParam
import com.dorvedor.devices.nightowl.NightOwlNotification
import com.dorvedor.devices.nightowl.NightOwlNotification.Type
import com.dorvedor.upload.analytics.AnalyticsEvent
import com.dorvedor.upload.analytics.logEvent
import com.dorvedor.mon.common.log.Logger
import com.dorvedor.mon.data.analytics.AnalyticsReporter
import java.io.BufferedOutputStream
import java.io.BufferedWriter
import java.io.File
import java.io.FileOutputStream
import java.io.FileWriter
import java.time.Instant
import java.util.HashMap
import java.util.zip.ZipOutputStream
import kotlin.math.abs

class FileRepositoryLocal(
    val rootPath: String,
    private val sleepTestParams: SleepTestParamContract,
    private val analyticsReporter: AnalyticsReporter,
) : FileRepository {

    /**
     * One open writer per stream type, reused for every later batch of that type. closeWriters
     * closes them but leaves the entries in the map; only deleteRecordingFiles empties it.
     */
    private val writersByType = HashMap<Type, BufferedWriter>()

    /**
     * lastFrameCounter and lastFileSampleCounter only drive continuity logging for PPG.
     * lastPpgSampleCounter and lastAccelSampleCounter decide whether a batch is written. All four
     * start at 0.
     */
    private var lastFrameCounter: Long = 0
    private var lastFileSampleCounter: Long = 0
    private var lastPpgSampleCounter: Long = 0
    private var lastAccelSampleCounter: Long = 0

    /**
     * Logs the identity hash so separate instances can be told apart in analytics. Any exception
     * is recorded rather than thrown, so construction cannot fail here.
     */
    init {
        try {
          analyticsReporter.logEvent(
              AnalyticsEvent.FILE_REPOSITORY_LOCAL_INIT_INSTANCE.key,
              mapOf(AnalyticsParam.FEATURE.paramName to AnalyticsFeature.PRE_THERAPY.featureName) +
                      mapOf(AnalyticsEvent.FILE_REPOSITORY_LOCAL_INSTANCE_VALUE.key to System.identityHashCode(this).toString())
          )
        } catch (e: Exception) {
          analyticsReporter.recordException(e)
        }
    }

    override fun findRecordingFile(): File? {
        // listFiles returns null when rootPath is missing or not a directory, and the method then
        // returns null. Only top-level entries are scanned, which is where compressRecordingFiles
        // puts its recording_*.zip. The listing order is unspecified, so if several files match,
        // which one is returned is not fixed.
        val rootDir = File(rootPath).listFiles()

        rootDir?.forEach { file ->
            if (file.isFile && file.name.contains("recording")) {
                return file
            }
        }
        return null
    }

    override fun closeWriters() {
        writersByType.forEach { (_, writer) ->
            writer.close()
        }
    }

    /**
     * The stored params are cleared and the writer cache is emptied before the tree is deleted.
     * The next write therefore recreates the files with headers. deleteRecursively also removes
     * rootPath itself and returns false if any entry could not be deleted.
     */
    override fun deleteRecordingFiles(): Boolean {
        analyticsReporter.logEvent(
            AnalyticsEvent.DELETE_FILES_ATTEMPT.key,
            mapOf(AnalyticsParam.FEATURE.paramName to AnalyticsFeature.PRE_THERAPY.featureName)
        )
        sleepTestParams.clearParams()
        writersByType.clear()
        val result = File(rootPath).deleteRecursively()
        if (result) {
            analyticsReporter.logEvent(
                AnalyticsEvent.DELETE_FILES_SUCCESS.key,
                mapOf(AnalyticsParam.FEATURE.paramName to AnalyticsFeature.PRE_THERAPY.featureName)
            )
        } else {
            analyticsReporter.logEvent(
                AnalyticsEvent.DELETE_FILES_FAIL_GENERAL.key,
                mapOf(AnalyticsParam.FEATURE.paramName to AnalyticsFeature.PRE_THERAPY.featureName)
            )
        }

        // Reset whether or not the delete succeeded, so the next recording is not compared against
        // old counters.
        lastFrameCounter = 0
        lastFileSampleCounter = 0
        lastAccelSampleCounter = 0
        lastPpgSampleCounter = 0

        return result
    }

    /**
     * Writes two lines, the keys and then the values, from the same map so the columns line up.
     * For example, {a=1, b=2} gives "a, b" and "1, 2". FileWriter without append overwrites any
     * earlier metadata file.
     */
    override fun writeMetadataFile() {
        analyticsReporter.logEvent(
            AnalyticsEvent.WRITE_METADATA_FILE_ATTEMPT.key,
            mapOf(AnalyticsParam.FEATURE.paramName to AnalyticsFeature.PRE_THERAPY.featureName)
        )

        val dirPath = sleepTestParams.getString("PREF_KEY_PRE_THERAPY_SENSOR_SERIAL_NUMBER")
        // mkdirs also creates rootPath if it does not exist.
        val dir = File(rootPath, dirPath).apply { mkdirs() }

        val filePath = FileRef.METADATA.fileName
        val file = File(dir, filePath)

        val data = sleepTestParams.getAll()

        val writer = BufferedWriter(FileWriter(file.toString()))

        writer.write(data.keys.joinToString())
        writer.newLine()
        writer.write(data.values.joinToString())

        writer.flush()
        writer.close()

        analyticsReporter.logEvent(
            AnalyticsEvent.WRITE_METADATA_FILE_SUCCESS.key,
            mapOf(AnalyticsParam.FEATURE.paramName to AnalyticsFeature.PRE_THERAPY.featureName)
        )
    }

    override fun compressRecordingFiles() {
        analyticsReporter.logEvent(
            AnalyticsEvent.COMPRESS_FILE_ATTEMPT.key,
            mapOf(AnalyticsParam.FEATURE.paramName to AnalyticsFeature.PRE_THERAPY.featureName)
        )

        val timestamp = Instant.now().epochSecond
        // The zip sits directly in rootPath beside the serial-number folder. An epoch second of
        // 1000 gives recording_1000.zip.
        val compressedName = "recording_$timestamp.zip"
        val compressedFilePath = File(rootPath, compressedName).toString()

        val subFolder = sleepTestParams.getString("PREF_KEY_PRE_THERAPY_SENSOR_SERIAL_NUMBER")
        val rootFolder = File(rootPath, subFolder)

        var tooBigFile: Boolean = false

        try {
            val out = ZipOutputStream(
              BufferedOutputStream(FileOutputStream(compressedFilePath))
            )

            out.use { outputStream ->
                val folderToZip = rootFolder.parentFile
                // folderToZip is rootFolder's parent, which is rootPath itself. The returned size
                // is compared against the 250 MiB limit.
                val totalZipSize = RecordingZipper.zipRecording(rootFolder, folderToZip, outputStream, 0L)
                tooBigFile = totalZipSize > MAX_ZIP_FILE_SIZE_BYTES

                if (tooBigFile) {
                    // An oversized archive is deleted here, and use then closes the stream.
                    File(compressedFilePath).delete()
                }
            }
        } catch (e: Exception) {
            Logger.i("FileRepositoryLocal", "Compressed file failed with an exception, review analytics for details", null)
            analyticsReporter.recordException(e)
            File(compressedFilePath).delete()
            return
        }

        if (tooBigFile) {
            Logger.i("FileRepositoryLocal", "Compressed file exceeds maximum allowed size of $MAX_ZIP_FILE_SIZE_BYTES bytes.", null)
            analyticsReporter.logEvent(
                AnalyticsEvent.COMPRESS_FILE_FAIL_TOO_LARGE.key,
                mapOf(AnalyticsParam.FEATURE.paramName to AnalyticsFeature.PRE_THERAPY.featureName)
            )

        } else {
            analyticsReporter.logEvent(
                AnalyticsEvent.COMPRESS_FILE_SUCCESS.key,
                mapOf(AnalyticsParam.FEATURE.paramName to AnalyticsFeature.PRE_THERAPY.featureName)
            )
        }
    }

    override suspend fun writeSensorDataToFile(
      timestamp: Long,
      notification: NightOwlNotification
    ) {
        // The first batch of each type opens the file and is written without a sequence check.
        // Only later batches reach the counter checks below.
        var writer = writersByType[notification.type]
        if (writer == null) {
            analyticsReporter.logEvent(
                AnalyticsEvent.WRITE_SENSOR_FILE_ATTEMPT.key,
                mapOf(AnalyticsParam.FEATURE.paramName to AnalyticsFeature.PRE_THERAPY.featureName)
            )
            val dirPath = sleepTestParams.getString("PREF_KEY_PRE_THERAPY_SENSOR_SERIAL_NUMBER")
            val dir = File(rootPath, dirPath).apply { mkdirs() }

            // first throws if no FileRef has this type, and this call is outside the try block.
            val fileRef = FileRef.entries.first { it.type == notification.type }
            val file = File(dir, fileRef.fileName)

            writer = if (!file.exists()) {
                with(BufferedWriter(FileWriter(file))) {
                    // A new file gets a header built from the keys of the first data point, in map
                    // order. If data is empty, first() throws. An existing file is opened in
                    // append mode with no header.
                    write("Phone timestamp, ")
                    write(notification.data.first().keys.joinToString())
                    newLine()
                    flush()
                    this
                }
            } else {
                BufferedWriter(FileWriter(file, true))
            }.also {
                writersByType[notification.type] = it
            }
            analyticsReporter.logEvent(
                AnalyticsEvent.WRITE_SENSOR_FILE_SUCCESS.key,
                mapOf(AnalyticsParam.FEATURE.paramName to AnalyticsFeature.PRE_THERAPY.featureName)
            )

            notification.data.forEach { point ->
                writer.write("$timestamp, ")
                writer.write(point.values.joinToString())
                writer.newLine()
            }
            writer.flush()
        } else {
            // If a batch starts below the stored counter, it is dropped and the stored counter
            // stays the same. Otherwise the stored counter becomes the batch's last value. With
            // 100 stored, a batch of 101..110 is written and stores 110. A following batch
            // starting at 95 is dropped. Equal values pass, and a missing counter reads as 0.
            val isSampleSequenceCorrect =
                when (notification.type) {
                    Type.STREAM_DATA_PPG -> {
                        val firstSampleCounterInBuff =
                            notification.data.firstOrNull()?.get("Sample counter")?.toLong() ?: 0L
                        val lastSampleCounterInBuff =
                            notification.data.lastOrNull()?.get("Sample counter")?.toLong() ?: 0L

                        if (firstSampleCounterInBuff < lastPpgSampleCounter) {
                            analyticsReporter.logEvent(AnalyticsEvent.SAMPLE_COUNTER_PPG_NOT_CONTINUOUS.key, "sample received $firstSampleCounterInBuff when previous index was $lastPpgSampleCounter")
                            false
                        } else {
                            lastPpgSampleCounter = lastSampleCounterInBuff
                            true
                        }
                    }
                    Type.STREAM_DATA_ACCEL -> {
                        val firstSampleCounterInBuff =
                            notification.data.firstOrNull()?.get("Sample counter")?.toLong() ?: 0L
                        val lastSampleCounterInBuff =
                            notification.data.lastOrNull()?.get("Sample counter")?.toLong() ?: 0L

                        if (firstSampleCounterInBuff < lastAccelSampleCounter) {
                            analyticsReporter.logEvent(AnalyticsEvent.SAMPLE_COUNTER_ACCEL_NOT_CONTINUOUS.key, "sample received $firstSampleCounterInBuff when previous index was $lastAccelSampleCounter")
                            false
                        } else {
                            lastAccelSampleCounter = lastSampleCounterInBuff
                            true
                        }
                    }
                    else -> {
                        analyticsReporter.logEvent(
                            AnalyticsEvent.SAMPLE_RECEIVED_NEITHER_ACCEL_NOR_PPG.key,
                            null
                        )
                        false
                    }
                }

            // We will not add the sample if the sequence counter is not in expected order
            if (isSampleSequenceCorrect) {
                notification.data.forEach { point ->
                    writer.write("$timestamp, ")
                    writer.write(point.values.joinToString())
                    writer.newLine()
                }
                writer.flush()
            }
        }

        // This runs for every PPG batch, including first and dropped ones. The try block means bad
        // counter values are only recorded as exceptions.
        try {
            if (notification.type == Type.STREAM_DATA_PPG) {
                val firstFrameCounterInBuff =
                    notification.data.firstOrNull()?.get("Frame counter")?.toLong() ?: 0L
                val lastFrameCounterInBuff =
                    notification.data.lastOrNull()?.get("Frame counter")?.toLong() ?: 0L

                val firstSampleCounterInBuff =
                    notification.data.firstOrNull()?.get("Sample counter")?.toLong() ?: 0L
                val lastSampleCounterInBuff =
                    notification.data.lastOrNull()?.get("Sample counter")?.toLong() ?: 0L

                // Frame counters only log when they go backwards. Sample counters log a gap in
                // either direction.
                if (firstFrameCounterInBuff < lastFrameCounter) {
                    analyticsReporter.logEvent(AnalyticsEvent.FRAME_COUNTER_FILE_NOT_CONTINUOUS.key, "frame received $firstFrameCounterInBuff when previous index was $lastFrameCounter")
                }

                // With 110 previously seen, a batch starting at 111 or 110 is quiet, while 113 or
                // 105 logs. Right after a reset, any start above 1 logs, because the previous
                // value is 0.
                if (abs(firstSampleCounterInBuff - lastFileSampleCounter) > 1) {
                    analyticsReporter.logEvent(AnalyticsEvent.SAMPLE_COUNTER_FILE_NOT_CONTINUOUS.key, "sample received $firstSampleCounterInBuff when previous index was $lastFileSampleCounter")
                }

                // These are updated whether or not the batch was written above, unlike
                // lastPpgSampleCounter.
                lastFrameCounter = lastFrameCounterInBuff
                lastFileSampleCounter = lastSampleCounterInBuff
            }
        } catch (e: Exception) {
            analyticsReporter.recordException(e)
        }
    }

    /**
     * Maps each stream type to its CSV name inside the serial-number folder. METADATA provides the
     * name used by writeMetadataFile.
     */
    enum class FileRef(val type: Type, val fileName: String) {
        ACCEL(Type.STREAM_DATA_ACCEL, "NightOwl_acceleration.csv"),
        PPG(Type.STREAM_DATA_PPG, "NightOwl_PPG.csv"),
        METADATA(Type.STREAM_DATA_UNKNOWN, "metadata.csv");
    }

    companion object {
      /**
       * 250 MiB, which is 262,144,000 bytes.
       */
      private const val MAX_ZIP_FILE_SIZE_BYTES = 250L * 1024L * 1024L
    }
}

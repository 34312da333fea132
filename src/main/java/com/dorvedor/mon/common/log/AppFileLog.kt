/*
 * Both public calls end in one synchronized append, so lines from several threads never interleave
 * in the file or use the date formatter at the same time.
 */
package com.dorvedor.mon.common.log

import android.util.Log
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The app's diagnostic log: each line is the time, its kind and the message, written to the log and,
 * once [directory] is set (by the application at start), appended to app.log there.
 */
object AppFileLog {
    enum class LogType { UserAction, Dialog, DBS, IPC, MissedImpl, Net }

    private const val FILE_NAME = "app.log"
    private val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US)

    /**
     * Volatile, so a directory set on one thread is seen by loggers on others. Null means lines go
     * only to the Android log.
     */
    @Volatile
    var directory: File? = null

    fun log(type: LogType, message: String) {
        append(type, message)
    }

    fun logWithDetails(type: LogType, message: String, details: String?) {
        // Null or empty details leave the message alone; "save" with "disk full" gives "save: disk
        // full".
        append(type, if (details.isNullOrEmpty()) message else "$message: $details")
    }

    @Synchronized
    private fun append(type: LogType, message: String) {
        val line = "${format.format(Date())} [$type] $message"
        Log.i("com.dorvedor.mon.file", line)
        // runCatching swallows write failures, so logging never throws.
        directory?.let { dir -> runCatching { File(dir, FILE_NAME).appendText(line + "\n") } }
    }
}

/*
 * Passes each tag, message and optional throwable straight to the Android log at the matching
 * priority. Several names share one priority: log and i are info, d and debug are debug, e and
 * error are error.
 */
package com.dorvedor.mon.common.log

import android.util.Log

/**
 * The app's log: a tag (e.g. "com.dorvedor.mon.ipc"), a message and an optional throwable.
 */
object Logger {
    private const val DEFAULT_TAG = "com.dorvedor.mon"

    /**
     * Returns this same object, for callers that want an instance.
     */
    fun get(): Logger = this

    fun log(message: String) {
        Log.i(DEFAULT_TAG, message)
    }

    fun log(tag: String, message: String, throwable: Throwable? = null) {
        Log.i(tag, message, throwable)
    }

    fun i(tag: String, message: String, throwable: Throwable? = null) {
        Log.i(tag, message, throwable)
    }

    fun d(tag: String, message: String, throwable: Throwable? = null) {
        Log.d(tag, message, throwable)
    }

    fun debug(tag: String, message: String, throwable: Throwable? = null) {
        Log.d(tag, message, throwable)
    }

    fun e(tag: String, message: String, throwable: Throwable? = null) {
        Log.e(tag, message, throwable)
    }

    fun error(tag: String, message: String, throwable: Throwable? = null) {
        Log.e(tag, message, throwable)
    }

    fun warn(tag: String, message: String, throwable: Throwable? = null) {
        Log.w(tag, message, throwable)
    }
}

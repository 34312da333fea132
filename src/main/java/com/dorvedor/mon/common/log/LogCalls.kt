package com.dorvedor.mon.common.log

/** An information line of the app's log under [tag]. */
fun logInfo(tag: String, message: String, throwable: Throwable? = null) = Logger.i(tag, message, throwable)

/** An error line of the app's log under [tag]. */
fun logError(tag: String, message: String, throwable: Throwable? = null) = Logger.e(tag, message, throwable)

/*
 * Forwards to the app's common logger; the four-argument log joins prefix and message with nothing
 * between, so "Sync" and "failed" log as "Syncfailed".
 */
package logging

/** The app's log under the forms the My Options screens call. */
object Logger {
    fun log(tag: String, message: String, throwable: Throwable?) =
        com.dorvedor.mon.common.log.Logger.log(tag, message, throwable)

    /** [prefix] and [message] as one message. */
    fun log(prefix: String, message: String, tag: String, throwable: Throwable?) =
        com.dorvedor.mon.common.log.Logger.log(tag, prefix + message, throwable)
}

/**
 * Debug messages always use the tag "com.dorvedor.mon.ui".
 */
fun debug(message: String) = com.dorvedor.mon.common.log.Logger.d("com.dorvedor.mon.ui", message)

/*
 * Logs one error line per failed call: the caller's class name, then the error type, code and
 * message, with a null code or message left blank.
 */
package com.dorvedor.rest.api

import com.dorvedor.mon.common.log.Logger
import unnamed.RemoteResponse

/** Reports a failed REST call of [source] to the app's log. */
internal object ErrorHandler {
    fun handle(source: Any, info: RemoteResponse) {
        Logger.e("com.dorvedor.rest", "${source::class.java.simpleName}: ${info.errorType} ${info.errorCode.orEmpty()} ${info.message.orEmpty()}")
    }
}

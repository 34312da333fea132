/*
 * Outcomes the connection-help screen can report back in its result intent.
 */
package com.dorvedor.setup.ui.connectionhelp

internal enum class ConnectionHelpResult {
    DISMISS,
    RETRY_CONNECT_BLUETOOTH,
    UNKNOWN,
}

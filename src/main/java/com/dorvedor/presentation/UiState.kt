/*
 * Models a screen's request as Idle, Loading, Success or Error and converts the two remote result
 * types into it. A RemoteStatus maps state for state; an unsuccessful answer becomes an Error
 * carrying the server message or, lacking it, the error code. A REST RemoteResult becomes Success
 * of its transformed data, or an Error resolved from a per-screen table of messages.
 */
package com.dorvedor.presentation

import com.dorvedor.mon.R
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.dorvedor.remote.RemoteStatus
import com.dorvedor.remote.patient.error.RemoteErrorType
import unnamed.RemoteResult

/** A screen's request state: none yet, under way, answered with its data, or failed with a message. */
sealed interface UiState<out T> {
    data object Idle : UiState<Nothing>
    data object Loading : UiState<Nothing>
    /**
     * data may be null; Success means the request succeeded, not that it returned anything.
     */
    data class Success<T>(val data: T?) : UiState<T>
    data class Error(val message: String?, val messageRes: Int? = null) : UiState<Nothing>
}

/** The UI state of a request's status: an unsuccessful answer becomes [UiState.Error] with its message. */
fun <T> RemoteStatus<T>.toUiState(): UiState<T> = when (this) {
    is RemoteStatus.Unknown -> UiState.Idle
    is RemoteStatus.Loading -> UiState.Loading
    is RemoteStatus.Success ->
        if (statusData.status.isSuccess) UiState.Success(statusData.data)
        else UiState.Error(statusData.status.message ?: statusData.status.errorCode)
}

/**
 * A REST result as a screen's state: its data through [transform] on success, else the message that
 * [errors] gives its error type (the general one for any other type).
 */
fun <T, R> RemoteResult<T>.toUiState(errors: Map<RemoteErrorType, Int>, transform: (T?) -> R?): UiState<R> {
    if (info.success) return UiState.Success(transform(data))
    // An error type missing from the table falls back to the global error message.
    val messageRes = errors[info.errorType] ?: com.dorvedor.mon.R.string.global_error_message
    // Both the resolved text and its resource id are kept, so a screen can use either.
    return UiState.Error(RMONApplication.getString(messageRes), messageRes)
}

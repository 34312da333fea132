package com.dorvedor.presentation

import androidx.annotation.StringRes
import com.dorvedor.mon.R
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.dorvedor.remote.patient.error.RemoteErrorType
import unnamed.RemoteResult

/** What a screen shows of a request: nothing yet, under way, its data, or its error. */
sealed interface UiState<out T> {
    data object Initial : UiState<Nothing>
    data object Idle : UiState<Nothing>
    data object LoadingState : UiState<Nothing>
    data class SuccessState<T>(val data: T?) : UiState<T>
    data class Error(val message: String, @StringRes val messageRes: Int? = null) : UiState<Nothing>
}

/**
 * A REST result as a screen's state: its data through [transform] on success, else the message that
 * [errors] gives its error type (the general one for any other type).
 */
fun <T, R> RemoteResult<T>.toUiState(errors: Map<RemoteErrorType, Int>, transform: (T?) -> R?): UiState<R> {
    if (info.success) return UiState.SuccessState(transform(data))
    val messageRes = errors[info.errorType] ?: R.string.global_error_message
    return UiState.Error(RMONApplication.getString(messageRes), messageRes)
}

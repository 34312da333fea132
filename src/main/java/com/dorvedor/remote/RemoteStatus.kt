/*
 * Models a remote request's lifecycle as sealed states; Success carries the server's answer as a
 * StatusData, which holds a success flag, an error code and message, and an optional payload.
 */
package com.dorvedor.remote

/** A request's state: not made yet, under way, or answered with its [StatusData]. */
sealed interface RemoteStatus<out T> {
    data object Unknown : RemoteStatus<Nothing>
    data object Loading : RemoteStatus<Nothing>
    data class Success<T>(val statusData: StatusData<T>) : RemoteStatus<T>
}

/** A server's answer: whether it succeeded ([status]) and its [data]. */
data class StatusData<T>(val status: Status = Status(), val data: T? = null) {
    /** [status] under the name the equipment screens read it by. */
    val errorInfo: Status get() = status
    val info: Status get() = status

    /**
     * With no arguments, a Status counts as a success.
     */
    data class Status(val isSuccess: Boolean = true, val errorCode: String? = null, val message: String? = null)
}

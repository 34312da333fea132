package unnamed

/**
 * A REST call's outcome ([info]) with the body it returned, if any.
 */
data class RemoteResult<T>(
    val info: RemoteResponse,
    val data: T?,
)

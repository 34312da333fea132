/*
 * Models a request's progress as a sealed set: loading, idle, or success carrying StatusData whose
 * data the payload wraps.
 */
package resource

/** A request's state as the equipment screens read it: under way, not made yet, or answered. */
sealed interface ResourceState {
    data object LoadingState : ResourceState
    data object IdleState : ResourceState
    data class SuccessState(val result: com.dorvedor.remote.StatusData<*>) : ResourceState {
        val payload: Payload get() = Payload(result.data)
    }

    class Payload(val value: Any?)
}

package completion

/** How a flow that hands a result back ended. */
enum class CompletionState { COMPLETE, CANCELLED, UNKNOWN }

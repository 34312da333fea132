/*
 * Wraps a continuation so that thread-context elements are restored correctly when a coroutine
 * resumes without dispatch. The constructor adds the undispatched marker to the context if it is
 * missing. When the continuation has no dispatcher, it also saves a thread-context state in a
 * thread-local. afterResume restores any saved state, installs the delegate's context around
 * resumeWith, and afterwards restores the previous state unless another instance returned for the
 * delegate reports that its saved state is already gone.
 */
package unnamed

class ThreadLocalDispatchedContinuation<T>(
    continuation: Continuation<T>,
    context: CoroutineContext
) : ScopeCoroutine<T>(
    continuation,
    if (context.get(UndispatchedMarker.INSTANCE) != null) context else context.plus(UndispatchedMarker.INSTANCE)
) {

    /**
     * A per-thread pair of a context and the state returned by updateThreadContext, kept so it can
     * be restored later on that same thread.
     */
    val threadLocalState = ThreadLocal<Pair<CoroutineContext, Any?>>()

    /**
     * Stays true once any thread has saved state, while the thread-local entry itself belongs to
     * one thread.
     */
    @Volatile
    private var threadLocalIsSet = false

    init {
        // initial setting for `threadLocalState`
        if (continuation.getContext().get(ContinuationInterceptor.Key.INSTANCE) !is CoroutineDispatcher) {
            // Updates and then immediately restores, only to obtain the state value that is saved
            // for afterResume.
            val state = ThreadContext.updateThreadContext(context, null)
            ThreadContext.restoreThreadContext(context, state)
            saveThreadLocal(context, state)
        }
    }

    fun checkAndRemoveThreadLocal(): Boolean {
        // True only when state was saved at some point but this thread's entry has already been
        // removed.
        val cleared = threadLocalIsSet && threadLocalState.get() == null
        threadLocalState.remove()
        return !cleared
    }

    fun saveThreadLocal(context: CoroutineContext, state: Any?) {
        threadLocalIsSet = true
        threadLocalState.set(Pair(context, state))
    }

    override fun afterResume(state: Any?) {
        if (threadLocalIsSet) {
            // Restores the context saved for this thread, then removes the entry so it cannot be
            // restored twice.
            threadLocalState.get()?.let {
                ThreadContext.restoreThreadContext(it.first, it.second)
            }
            threadLocalState.remove()
        }
        val result = CompletionStates.toResult(state)
        val delegate = this.continuation
        val context = delegate.getContext()
        var undispatched: ThreadLocalDispatchedContinuation<*>? = null
        // Installs the delegate's thread-context elements for the duration of resumeWith.
        // NO_THREAD_ELEMENTS means there is nothing to restore afterwards.
        val oldState = ThreadContext.updateThreadContext(context, null)
        if (oldState !== ThreadContext.NO_THREAD_ELEMENTS) {
            // The returned instance, if any, decides through its thread-local whether the finally
            // block restores oldState.
            undispatched = CoroutineContexts.updateUndispatchedCompletion(delegate, context, oldState)
        }
        try {
            delegate.resumeWith(result)
        } finally {
            if (undispatched == null || undispatched.checkAndRemoveThreadLocal()) {
                ThreadContext.restoreThreadContext(context, oldState)
            }
        }
    }
}

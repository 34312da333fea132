/*
 * Wraps a Callable as a Runnable for an executor. The call's value, or any Throwable that
 * runCatching catches, reaches the handler on the executing thread.
 */
package com.dorvedor.mon.presentation.workflow.authentication.termsofuse

import java.util.concurrent.Callable

/** Hears the result of an [ExecutorTask], on the task's thread. */
fun interface ResultHandler<T> {
    fun onResult(result: Result<T>)
}

/** Runs [task] and hands its result or failure to [handler]. */
class ExecutorTask<T>(private val task: Callable<T>, private val handler: ResultHandler<T>) : Runnable {
    override fun run() = handler.onResult(runCatching { task.call() })
}

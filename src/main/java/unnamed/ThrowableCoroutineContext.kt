/*
 * Pairs a coroutine context with a throwable and delegates the CoroutineContext operations to
 * delegate.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

class ThrowableCoroutineContext(
    val delegate: CoroutineContext,
    val exception: Throwable,
) : CoroutineContext by delegate

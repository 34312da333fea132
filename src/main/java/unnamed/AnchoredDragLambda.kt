/*
 * Suspending one-argument function object that starts an anchored drag. On its first run it hands
 * restartable a getter for the state's current anchors and an AnchoredDragInnerLambda wrapping the
 * caller's block, then returns Unit once that call finishes. invoke starts a fresh copy built by
 * create, and the label records whether restartable has been called.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.coroutines.jvm.internal.DebugMetadata

@DebugMetadata(c = "androidx.compose.material.AnchoredDraggableState\$anchoredDrag\$2", f = "AnchoredDraggable.kt", l = [526], m = "invokeSuspend")
internal class AnchoredDragLambda(
    private val state: AnchoredDraggableState<Any?>,
    continuation: Continuation<Any?>?,
    private val block: Function3<AnchoredDragScope, DraggableAnchors<Any?>, Continuation<Unit>, Any?>
) : SuspendLambda(1, continuation), Function1<Any?, Any?> {
    private var label: Int = 0

    override fun create(completion: Continuation<*>): Continuation<Unit> {
        return AnchoredDragLambda(state, completion as Continuation<Any?>, block) as Continuation<Unit>
    }

    override fun invoke(any: Any?): Any? {
        return (create(any as Continuation<*>) as AnchoredDragLambda).invokeSuspend(Unit)
    }

    override fun invokeSuspend(p0: Any?): Any? {
        val intrinsics = COROUTINE_SUSPENDED
        val i = this.label
        if (i == 0) {
            p0.throwOnFailure()
            val dragState = state
            val anchoredDragValueGetter = AnchoredDragValueGetter(dragState)
            val dragBlock = AnchoredDragInnerLambda(dragState, null, block)
            this.label = 1
            // When restartable suspends, COROUTINE_SUSPENDED is passed up. The later resume
            // arrives with label 1 and only checks the result for a failure.
            if (restartable(anchoredDragValueGetter, dragBlock, this) === intrinsics) {
                return intrinsics
            }
        } else if (i != 1) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        } else {
            p0.throwOnFailure()
        }
        return Unit
    }
}

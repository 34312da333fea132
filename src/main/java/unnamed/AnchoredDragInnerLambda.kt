/*
 * Suspending two-argument function object that runs a caller's drag block with the state's
 * anchoredDragScope and a set of draggable anchors. invoke starts a fresh instance built by
 * create, and in invokeSuspend the label records whether the block has been called yet.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.coroutines.jvm.internal.DebugMetadata

@DebugMetadata(c = "androidx.compose.material.AnchoredDraggableState\$anchoredDrag\$2\$2", f = "AnchoredDraggable.kt", l = [527], m = "invokeSuspend")
internal class AnchoredDragInnerLambda(
    private val state: AnchoredDraggableState<Any?>,
    continuation: Continuation<Any?>?,
    private val block: Function3<AnchoredDragScope, DraggableAnchors<Any?>, Continuation<Unit>, Any?>
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    private var label: Int = 0
    private var value: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val dragBlock = block
        val lambda = AnchoredDragInnerLambda(state, completion as Continuation<Any?>, dragBlock)
        // The first argument is held here until invokeSuspend casts it to DraggableAnchors, so
        // each call works on its own instance and its own anchors.
        lambda.value = value
        return lambda as Continuation<Unit>
    }

    override fun invoke(any: Any?, any2: Any?): Any? {
        return (create(any, any2 as Continuation<*>) as AnchoredDragInnerLambda).invokeSuspend(Unit)
    }

    override fun invokeSuspend(p0: Any?): Any? {
        val intrinsics = COROUTINE_SUSPENDED
        val i = this.label
        if (i == 0) {
            p0.throwOnFailure()
            val current = value
            val capacity = current as DraggableAnchors<Any?>
            val targetState = state
            val scope = targetState.anchoredDragScope
            val sensitivity = block
            // The label is set before the block runs, so a resume after suspension takes the
            // branch that only rethrows a failure and returns Unit.
            this.label = 1
            if (sensitivity.invoke(scope, capacity, this) === intrinsics) {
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

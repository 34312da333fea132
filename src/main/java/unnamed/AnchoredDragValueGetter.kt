/*
 * Zero-argument function that returns the state's anchors as they are at each call.
 */
package unnamed

import kotlin.jvm.internal.Lambda

internal class AnchoredDragValueGetter(private val state: AnchoredDraggableState<Any?>) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        return state.anchors
    }
}

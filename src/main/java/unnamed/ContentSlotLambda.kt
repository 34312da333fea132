/*
 * Composable slot that emits one layout node with a top-start box measure policy and composes the
 * given content inside it. The node is created while the composer is inserting and reused
 * otherwise. Its measure policy, composition locals, key hash and modifier are written between
 * startReusableNode and endNode, before content runs.
 */
package unnamed

import kotlin.jvm.internal.Lambda

internal class ContentSlotLambda(private val content: ComposableLambda) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        // When the low two bits of the flags equal 2 (for example, 6 and 3 gives 2) and the
        // composer is skipping, the whole group is skipped.
        if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = owe.a(Modifier, 1.0f).padding(start = 0.dp, end = 0.dp)
            val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materialize(modifier)
            val factory = ComposeUiNode.Constructor
            if (composer.applier == null) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            updateNode(composer, ComposeUiNode.SetMeasurePolicy, measurePolicy)
            updateNode(composer, ComposeUiNode.SetResolvedCompositionLocals, localMap)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written only for a new node or when the remembered value differs
            // from the current hash.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            updateNode(composer, ComposeUiNode.SetModifier, materialized)
            content.invoke(composer, 0)
            composer.endNode()
        }
        return Unit
    }
}

/*
 * Composable slot that emits one row node, centered both ways, at least ButtonDefaults.MinWidth by
 * MinHeight and padded by the given PaddingValues. It then composes the content in
 * RowScopeInstance. The node is created or reused, its measure policy, locals, key hash and
 * modifier are written, the content runs, and the node is ended.
 */
package unnamed

import kotlin.jvm.internal.Lambda

internal class PaddedContentLambda(private val padding: PaddingValues, private val content: ComposableLambda) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        // With the low two bits of the flags equal to 2 and a skipping composer, recomposition of
        // this row is skipped entirely.
        if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val minWidth = ButtonDefaults.MinWidth
            val minHeight = ButtonDefaults.MinHeight
            // defaultMinSize comes before padding, so the minimum size covers the outer size,
            // padding included.
            val modifier = Modifier.defaultMinSize(minWidth, minHeight).padding(padding)
            val measurePolicy = rowMeasurePolicy(Arrangement.Center, Alignment.CenterVertically, composer, 54)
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
            // The key hash is rewritten only for a new node or when the remembered value no longer
            // matches the current hash.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            updateNode(composer, ComposeUiNode.SetModifier, materialized)
            content.invoke(RowScopeInstance, composer, 6)
            composer.endNode()
        }
        return Unit
    }
}

/*
 * Caches what a draw block produces and replays it on every draw until something invalidates it.
 * The first drawContent after an invalidation runs drawBlock under read observation against the
 * shared drawCache scope, and that block must set drawResult; later draws reuse the stored result.
 * Layout, reset, detach, stop and cancel all clear the cache and request a redraw.
 */
package unnamed

class CacheDrawModifierNode(
    val drawCache: CacheDrawScope,
    var drawBlock: ComposeFunction<in CacheDrawScope, DrawResult>
) : Modifier.Node(),
    CacheDrawNode,
    ObserverNode,
    BuildDrawCacheParams {

    var drawn = false

    init {
        // Registers this node as the scope's parameter source, so the scope takes its size,
        // density and layout direction from this node.
        drawCache.cacheParams = this
    }

    override fun invalidateDrawCache() {
        // drawn and drawResult are always cleared together, so the next drawContent rebuilds the
        // result.
        drawn = false
        drawCache.drawResult = null
        DrawNodes.invalidateDraw(this)
    }

    override fun onDetach() {
        invalidateDrawCache()
    }

    override fun onAttach() {}

    override fun onReset() {
        invalidateDrawCache()
    }

    override fun getSize() = IntSizes.toSize(DelegatableNodes.requireCoordinator(this, 4).size)

    override fun onStop() {
        invalidateDrawCache()
    }

    override fun onCancel() {
        invalidateDrawCache()
    }

    override fun getDensity() = DelegatableNodes.requireLayoutNode(this).density

    override fun getLayoutDirection() = DelegatableNodes.requireLayoutNode(this).layoutDirection

    override fun onLayout() {
        invalidateDrawCache()
    }

    override fun drawContent(scope: ContentDrawScope) {
        if (!drawn) {
            // Clearing first means the check below passes only if this run of drawBlock set a
            // result, not a result left from an earlier run.
            drawCache.drawResult = null
            ObserverNodes.observeReads(this) { drawBlock(drawCache) }
            drawn =
                drawCache
                    .drawResult
                    ?.run {
                        true
                    }
                    ?: throw ExceptionFactory.illegalState("DrawResult not defined, did you forget to call onDraw?")
        }
        // drawResult cannot be null here, because drawn only becomes true after a non-null result
        // was stored, and invalidation clears both.
        drawCache.drawResult!!.block.invoke(scope)
    }
}

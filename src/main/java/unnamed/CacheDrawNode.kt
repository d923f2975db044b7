/*
 * Caches what an onDraw block builds and replays it on each draw. The first draw after creation or
 * reset runs onDraw with its reads observed, and onDraw must set cacheHolder.drawResult. Later
 * draws reuse that result's block until reset clears it. Reset releases activeJob's layers, clears
 * the flag and the result, and invalidates drawing. Density, size and layout direction come from
 * the node's layout node and coordinator.
 */
package unnamed

class CacheDrawNode(
    val cacheHolder: CacheDrawScope,
    var onDraw: Function1<CacheDrawScope, Any?>,
) : ModifierNode(), DrawingNode, DrawCacheParams, ObserverNode {

    var isDrawn = false
    var activeJob: LayerCache? = null

    init {
        // Registers this node as the cache scope's parameters, so the scope reads its density,
        // size and layout direction from here.
        cacheHolder.cacheParams = this
        NodeCallback(9, this)
    }

    override fun cancelActive() {
        activeJob?.releaseLayers()
    }

    override fun onReset() {
        reset()
    }

    fun reset() {
        cancelActive()
        isDrawn = false
        cacheHolder.drawResult = null
        // Invalidating draw makes draw run again, and with isDrawn false that rebuilds the cache.
        DrawInvalidation.invalidateDraw(this)
    }

    override fun onDetach() {
        reset()
    }

    override fun getDensity() = NodeLookup.requireLayoutNode(this).density
    override fun getSize(): Long = SizeConversions.toSize(NodeLookup.requireCoordinator(this, 128).size)

    override fun getLayoutDirection() = NodeLookup.requireLayoutNode(this).layoutDirection

    override fun draw(scope: DrawContentScope) {
        if (!isDrawn) {
            // Clears any earlier result first, so a stale one can't pass the null check below.
            cacheHolder.drawResult = null
            ReadObserver.observeReads(this) { onDraw.invoke(cacheHolder) }
            if (cacheHolder.drawResult == null) {
                ErrorHandling.throwIllegalState("DrawResult not defined, did you forget to call onDraw?")
            }
            isDrawn = true
        }
        // drawResult is non-null here, set by this pass or by an earlier successful one.
        @Suppress("UNCHECKED_CAST")
        (cacheHolder.drawResult!!.block as Function1<DrawContentScope, Any?>).invoke(scope)
    }
}

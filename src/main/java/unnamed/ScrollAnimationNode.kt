/*
 * Keeps a tracked target visible when its scroll container shrinks, and reports how far the
 * container should scroll to show requested bounds. Container size arrives packed in a Long, with
 * the width in the high 32 bits and the height in the low 32 bits, and only the half along the
 * scroll axis is compared. onRemeasured stores the new size, and when the axis shrinks and the
 * target was fully shown before but no longer is, it launches one scroll animation through
 * launchAnimation. The companion function picks bounds from the pending request queue or the
 * tracked target and turns them into a scroll distance with the active ScrollSpec.
 */
package unnamed

import kotlin.math.absoluteValue

class ScrollAnimationNode(
    @JvmField var orientation: Orientation,
    @JvmField val animationSpec: ScrollAnimationSpec,
    @JvmField var reverseScrolling: Boolean,
    @JvmField var anchor: ScrollSpec?,
) : ModifierNode(), RemeasureAwareNode, LocalConsumerNode {
    /**
     * Layout whose bounds are followed; ignored once it reports itself detached.
     */
    @JvmField var lastTarget: LayoutCoordinates? = null
    /**
     * Target bounds seen at the previous shrink, compared against the current ones to decide
     * whether the target just left view.
     */
    @JvmField var lastOffset: Rect? = null
    @JvmField var launched = false
    @JvmField var animating = false
    @JvmField val boundsProviders = BoundsRequestQueue(9)
    /**
     * Last measured container size in packed form; zero means no measurement yet.
     */
    @JvmField var lastOffsetValue = 0L

    /**
     * Returns a packed offset with only the scroll axis set; the spec comes from anchor or, when
     * anchor is null, from the composition local.
     */
    fun computeScrollDelta(bounds: Rect, size: Long): Long {
        val containerSize = IntSizeConverter.toSize(size)
        return when (orientation) {
            Orientation.Vertical -> {
                val spec = anchor ?: LocalValues.currentValueOf(this, ScrollSpecLocals.LOCAL) as ScrollSpec
                OffsetBuilder.offset(
                    0.0f,
                    spec.calculateScrollDistance(
                        bounds.top,
                        bounds.bottom - bounds.top,
                        SizeMath.height(containerSize),
                    ),
                )
            }

            Orientation.Horizontal -> {
                val spec = anchor ?: LocalValues.currentValueOf(this, ScrollSpecLocals.LOCAL) as ScrollSpec
                OffsetBuilder.offset(
                    spec.calculateScrollDistance(
                        bounds.left,
                        bounds.right - bounds.left,
                        SizeMath.width(containerSize),
                    ),
                    0.0f,
                )
            }
        }
    }

    override fun onRemeasured(size: Long) {
        val previousSize = lastOffsetValue
        lastOffsetValue = size
        // Only react when the container shrinks along the scroll axis.
        val delta = when (orientation) {
            // Vertical compares the low 32 bits (height); for example shrinking from 800 to 600
            // gives -1 and the check continues, while growing or equal sizes return early.
            Orientation.Vertical -> (size and 0xFFFFFFFFL).toInt().compareTo(
                (previousSize and 0xFFFFFFFFL).toInt(),
            )

            Orientation.Horizontal -> (size shr 32).toInt().compareTo(
                (previousSize shr 32).toInt(),
            )
        }
        if (delta >= 0) {
            return
        }
        findTargetBounds()?.let {
            val previousBounds = lastOffset ?: it
            // Animates only when nothing is running or already launched, and the target was within
            // half a pixel of needing no scroll at the old size but not at the new one.
            if (!animating &&
                !launched &&
                isNearOrigin(previousBounds, previousSize) &&
                !isNearOrigin(it, size)
            ) {
                launched = true
                launchAnimation()
            }
            // Stored whether or not an animation was started, so the next shrink compares against
            // these bounds.
            lastOffset = it
        }
    }

    /**
     * Remeasure callbacks do not trigger automatic invalidation of this node.
     */
    override fun shouldAutoInvalidate() = false

    companion object {
        @JvmStatic
        fun animatedScrollOffset(node: ScrollAnimationNode, spec: ScrollSpec): Float {
            // Before the first measurement there is no container to compare against, so no scroll
            // is requested.
            if (IntSizeMath.areEqual(node.lastOffsetValue, 0L)) {
                return 0.0f
            }
            val requests = node.boundsProviders.requests
            var bounds: Rect? = null
            // Walk the pending requests from newest to oldest and keep the last one that still fits.
            var position = requests.size - 1
            while (position >= 0) {
                val candidate = (requests.content[position] as BoundsRequest).currentBounds.invoke() as Rect?
                if (candidate != null) {
                    val candidateSize = SizeBuilder.size(candidate.width(), candidate.height())
                    val containerSize = IntSizeConverter.toSize(node.lastOffsetValue)
                    val compare = when (node.orientation) {
                        Orientation.Vertical -> SizeMath.height(candidateSize).compareTo(SizeMath.height(containerSize))
                        Orientation.Horizontal -> SizeMath.width(candidateSize).compareTo(SizeMath.width(containerSize))
                    }
                    // The first request larger than the container is used only when no earlier
                    // candidate fits; either way the walk stops there, so a fitting candidate
                    // found before it wins.
                    if (compare > 0) {
                        if (bounds == null) {
                            bounds = candidate
                        }
                        break
                    }
                    // Each fitting request overwrites the previous choice, so the result is the
                    // last fitting one reached before the walk stops or ends.
                    bounds = candidate
                }
                position--
            }
            if (bounds == null) {
                // With no usable request, the tracked target is used only after an animation has
                // been launched; otherwise zero is returned.
                bounds = (if (node.launched) node.findTargetBounds() else null) ?: return 0.0f
            }
            val containerSize = IntSizeConverter.toSize(node.lastOffsetValue)
            return when (node.orientation) {
                Orientation.Vertical -> spec.calculateScrollDistance(
                    bounds.top,
                    bounds.bottom - bounds.top,
                    SizeMath.height(containerSize),
                )

                Orientation.Horizontal -> spec.calculateScrollDistance(
                    bounds.left,
                    bounds.right - bounds.left,
                    SizeMath.width(containerSize),
                )
            }
        }
    }

    /**
     * Returns the target's bounding box in this node's coordinates, or null if either the node or
     * the target is detached or no target is set.
     */
    fun findTargetBounds(): Rect? {
        if (!attached) {
            return null
        }
        val coordinator = NodeUtils.requireCoordinator(this)
        return lastTarget?.takeIf { it.isAttached() }?.let { coordinator.localBoundingBoxOf(it, false) }
    }

    /**
     * True when neither axis needs more than half a pixel of scroll to show the bounds.
     */
    fun isNearOrigin(bounds: Rect, size: Long) = computeScrollDelta(bounds, size).let {
        OffsetMath.x(it).absoluteValue <= 0.5f &&
            OffsetMath.y(it).absoluteValue <= 0.5f
    }

    /**
     * Calling this while animating throws IllegalStateException; otherwise a ScrollAnimationJob is
     * launched in the node's coroutine scope with a fresh state from the spec's animation spec.
     */
    fun launchAnimation() {
        (anchor ?: LocalValues.currentValueOf(this, ScrollSpecLocals.LOCAL) as ScrollSpec).let {
            if (animating) {
                throw IllegalStateException(
                    "launchAnimation called when previous animation was running",
                )
            } else {
                val animationState = ScrollAnimationState(it.animationSpec())
                Coroutines.launch(
                    nodeScope(),
                    null,
                    LaunchMode.UNDISPATCHED,
                    ScrollAnimationJob(this, animationState, it, null),
                    1,
                )
            }
        }
    }
}

/*
 * Builds shape outlines chosen by an integer kind. Kind 20 gives a path with square top corners
 * and rounded bottom corners, and any other kind gives a rectangle covering the whole size.
 * toString names kinds 23 and 27, and the companion maps tier names to subscription tiers,
 * ignoring case.
 */
package unnamed

import android.graphics.RectF
import androidx.compose.ui.geometry.Size

class CodecShapeUtils(val kind: Int) :
    OutlineShape,
    TypeHolder {

    override fun createOutline(size: Size, layoutDirection: LayoutDir, density: DensityScale): OutlineResult =
        when (kind) {
            20 -> {
                // Square top corners, rounded bottom corners
                val radius = density.toPx(ShapeDimens.cornerRadius)
                val path = GraphicsFactory.newPath()
                // The left edge runs from the origin down to where the bottom-left arc starts, one
                // radius above the bottom.
                path.lineTo(0.0f, SizeUtils.height(size) - radius)
                val height = SizeUtils.height(size)
                val diameter = 2 * radius
                val leftTop = height - diameter
                val leftBottom = SizeUtils.height(size)
                // rectF is created on first use and reused as the bounding square for both arcs.
                if (path.rectF == null) {
                    path.rectF = RectF()
                }
                // The square sits in the bottom-left corner and is two radii wide; for example,
                // height 100 and radius 8 give left 0, top 84, right 16 and bottom 100.
                path.rectF!!.set(0.0f, leftTop, diameter, leftBottom)
                val internalPath = path.internalPath
                // Starting at 180 degrees (left midpoint) and sweeping -90 turns to 90 degrees
                // (bottom midpoint), which ends on the bottom edge at x = radius.
                internalPath.arcTo(path.rectF!!, 180.0f, -90.0f, false)
                path.lineTo(SizeUtils.width(size) - radius, SizeUtils.height(size))
                val rightLeft = SizeUtils.width(size) - diameter
                val rightTop = SizeUtils.height(size) - diameter
                val rightRight = SizeUtils.width(size)
                val rightBottom = SizeUtils.height(size)
                if (path.rectF == null) {
                    path.rectF = RectF()
                }
                path.rectF!!.set(rightLeft, rightTop, rightRight, rightBottom)
                // Sweeping from 90 to 0 degrees ends on the right edge, one radius above the
                // bottom.
                internalPath.arcTo(path.rectF!!, 90.0f, -90.0f, false)
                path.lineTo(SizeUtils.width(size), 0.0f)
                PathOutline(path)
            }

            else -> RectOutline(RectUtils.fromOffsetAndSize(0L, size))
        }

    override fun toString(): String =
        when (kind) {
            23 -> "RectangleShape"
            27 -> "SharingStarted.Eagerly"
            else -> super.toString()
        }

    companion object {
        @JvmStatic
        fun tierFromName(tier: String): SubscriptionTier =
            when {
                tier.equals("explorer", ignoreCase = true) -> SubscriptionTier.Explorer
                tier.equals("pro", ignoreCase = true) -> SubscriptionTier.Pro
                tier.equals("artist", ignoreCase = true) -> SubscriptionTier.Artist
                else -> throw IllegalArgumentException("Unknown tier: $tier")
            }
    }
}

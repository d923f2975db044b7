/*
 * Drawing style for strokes with value semantics. equals compares width, miter and path effect
 * directly, and compares cap and join through their type helpers. hashCode mixes the same five
 * fields using the usual multiplier of 31. toString names cap values 0 to 2 as Butt, Round and
 * Square, names join values 0 to 2 as Miter, Round and Bevel, and shows any other value as
 * Unknown.
 */
package unnamed

/**
 * The defaults are a miter of 4, cap 0 and join 0, which print as Butt and Miter, and no path
 * effect.
 */
class Stroke(
    val width: Float,
    val miter: Float = 4f,
    val cap: Int = 0,
    val join: Int = 0,
    val pathEffect: PathEffect? = null
) : DrawStyle() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Stroke) return false

        if (width != other.width) return false
        if (miter != other.miter) return false
        if (!StrokeCapType.areEqual(cap, other.cap)) return false
        if (!StrokeJoinType.areEqual(join, other.join)) return false
        if (pathEffect != other.pathEffect) return false

        return true
    }

    override fun hashCode(): Int {
        var result = width.hashCode()
        result = 31 * result + miter.hashCode()
        result = 31 * result + cap
        result = 31 * result + join
        // A null path effect contributes 0 to the hash.
        result = 31 * result + (pathEffect?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Stroke(width=$width, miter=$miter, cap=${
            when {
                StrokeCapType.areEqual(cap, 0) -> "Butt"
                StrokeCapType.areEqual(cap, 1) -> "Round"
                StrokeCapType.areEqual(cap, 2) -> "Square"
                else -> "Unknown"
            }
        }, " +
            "join=${
                when {
                    StrokeJoinType.areEqual(join, 0) -> "Miter"
                    StrokeJoinType.areEqual(join, 1) -> "Round"
                    StrokeJoinType.areEqual(join, 2) -> "Bevel"
                    else -> "Unknown"
                }
            }, pathEffect=$pathEffect)"
    }
}

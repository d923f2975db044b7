/*
 * Groups animation spec settings: a title, float bounds, step, offsets, velocity and damping, plus
 * keyframe and tween lists. equals and hashCode cover every field, and iteration goes through
 * SpecIterator.
 */
package unnamed

class SpecGroup(val title: String, val minValue: Float, val maxValue: Float, val stepSize: Float, val startOffset: Float, val endOffset: Float, val velocity: Float, val damping: Float, val keyframes: List<Any?>, val tweens: List<Any?>) :
    BaseSpec(), Iterable<Any?> {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Null and other types fall through to false.
        if (other != null && other is SpecGroup) {
            if (title != other.title) {
                return false
            }
            // Floats are compared numerically here, so 0.0 and -0.0 count as equal and a NaN never
            // matches.
            if (minValue == other.minValue && maxValue == other.maxValue && stepSize == other.stepSize &&
                startOffset == other.startOffset && endOffset == other.endOffset && velocity == other.velocity &&
                damping == other.damping
            ) {
                // Lists match only when they hold equal elements in the same order.
                if (keyframes != other.keyframes) {
                    return false
                }
                if (tweens != other.tweens) {
                    return false
                }
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        // Fields are combined with the 31 multiplier in the order equals checks them.
        var result = title.hashCode()
        result = result * 31 + minValue.hashCode()
        result = result * 31 + maxValue.hashCode()
        result = result * 31 + stepSize.hashCode()
        result = result * 31 + startOffset.hashCode()
        result = result * 31 + endOffset.hashCode()
        result = result * 31 + velocity.hashCode()
        result = result * 31 + damping.hashCode()
        result = result * 31 + keyframes.hashCode()
        result = result * 31 + tweens.hashCode()
        return result
    }

    override fun iterator(): Iterator<Any?> {
        // Each call returns a new SpecIterator over this group, so iterations do not share
        // position.
        return SpecIterator(this)
    }
}

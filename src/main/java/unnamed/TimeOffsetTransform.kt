/*
 * Animation spec that vectorizes its delegate and wraps the result in DelayedVectorizedSpec with
 * timeOffset. Equality and hash both combine delegate and timeOffset.
 */
package unnamed

class TimeOffsetTransform(val delegate: AnimationSpecBase, val timeOffset: Long) : AnimationSpec2 {

    override fun vectorize(converter: VectorConverter): VectorizedSpec =
        DelayedVectorizedSpec(
            delegate.vectorize(converter),
            timeOffset
        )

    override fun equals(other: Any?): Boolean {
        if (other !is TimeOffsetTransform) return false
        return other.timeOffset == timeOffset && other.delegate == delegate
    }

    override fun hashCode(): Int = delegate.hashCode() * 31 + timeOffset.hashCode()
}

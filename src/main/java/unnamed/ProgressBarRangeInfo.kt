package unnamed

class ProgressBarRangeInfo
/**
 * Construct a ProgressBarRangeInfo to describe the state of a Progress bar component.
 *
 * @param current current value of this ProgressBar.
 * @param range range for this Progress bar.
 * @param steps number of steps between the min (start) and max (end) values of the progress bar.
 */
constructor(
    /**
     * Current Progress bar value.
     */
    val current: Float,
    /**
     * Range of this Progress bar.
     */
    val range: ClosedFloatingPointRange<Float>,
    /**
     * Number of steps between the min (start) and max (end) values of the progress bar.
     */
    val steps: Int
) {
    init {
        // Rejecting NaN keeps equals reflexive, since a NaN current never compares equal to
        // itself.
        require(!current.isNaN()) { "current must not be NaN" }
    }

    // Equality uses exactly the fields hashCode combines, so equal instances hash alike.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProgressBarRangeInfo) return false
        if (current != other.current) return false
        if (range != other.range) return false
        return steps == other.steps
    }

    override fun hashCode(): Int {
        var result = current.hashCode()
        result = 31 * result + range.hashCode()
        result = 31 * result + steps
        return result
    }

    override fun toString(): String {
        return "ProgressBarRangeInfo(current=$current, range=$range, steps=$steps)"
    }

    companion object {
        /**
         * Default Progress bar without any progress.
         */
        val Default =
            ProgressBarRangeInfo(
                current = 0f,
                range = 0f..0f,
                steps = 0
            )
    }
}

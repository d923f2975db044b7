/*
 * Value object tying an item to start and end offsets plus a tag, with equality, hashing and text
 * built from all four fields.
 */
package unnamed

public class Range(
    public val item: Any?,
    public val start: Int,
    public val end: Int,
    public val tag: String
) {
    init {
        // Equal bounds pass, so start 3 and end 3 is valid; only start above end, such as 5 and 2,
        // throws.
        if (this.start > this.end) {
            throw IllegalArgumentException("Reversed range is not supported")
        }
    }

    /**
     * Puts the bounds first and fills in an empty tag.
     */
    public constructor(start: Int, end: Int, item: Any?) : this(item, start, end, "")

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Range) return false
        if (this.item != other.item) return false
        if (this.start != other.start) return false
        if (this.end != other.end) return false
        if (this.tag != other.tag) return false
        return true
    }

    override fun hashCode(): Int {
        // A null item contributes 0; start and end are then folded in by HashCodes.combine, and
        // the tag's hash is added last.
        var result: Int = (if (item != null) item.hashCode() else 0) * 31
        result = HashCodes.combine(start, result, 31)
        result = HashCodes.combine(end, result, 31)
        return tag.hashCode() + result
    }

    override fun toString(): String {
        return TextBuilders.finish(
            StringBuilder("Range(item=").append(item).append(", start=").append(start).append(", end=").append(end)
                .append(", tag="), tag, ')'
        )
    }
}

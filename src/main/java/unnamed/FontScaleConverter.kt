/*
 * Converts between sp and dp with two paired arrays whose lengths must match and must not be zero.
 * Both directions call the same lookup helper and swap which array supplies the keys. Equality,
 * hashing and the string form all go by the contents of the arrays, not their identity.
 */
package unnamed

/**
 * Converts between sp and dp by interpolating over the paired `fromSpValues` and `toDpValues` samples.
 */
class PiecewiseLinearFontScaleConverter(
    @JvmField val fromSpValues: FloatArray,
    @JvmField val toDpValues: FloatArray
) : FontScaleConverter {

    init {
        // Both arrays are validated once here, and an empty pair is rejected, so the converter
        // methods never receive mismatched or empty samples.
        require(fromSpValues.size == toDpValues.size && fromSpValues.isNotEmpty()) {
            "Array lengths must match and be nonzero"
        }
    }

    override fun convertToDp(sp: Float) = InterpolationUtils.lookupAndInterpolate(
        sp,
        fromSpValues,
        toDpValues,
    )

    /**
     * The array roles are reversed here: toDpValues acts as the keys and fromSpValues as the
     * results.
     */
    override fun convertToSp(dp: Float) = InterpolationUtils.lookupAndInterpolate(
        dp,
        toDpValues,
        fromSpValues,
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PiecewiseLinearFontScaleConverter) return false
        // The comparison is by content, so two converters built from separate arrays holding the
        // same values are equal, and hashCode agrees.
        if (!fromSpValues.contentEquals(other.fromSpValues)) return false
        if (!toDpValues.contentEquals(other.toDpValues)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = fromSpValues.contentHashCode()
        result = 31 * result + toDpValues.contentHashCode()
        return result
    }

    override fun toString() = "FontScaleConverter{fromSpValues=" +
        fromSpValues.contentToString() + ", toDpValues=" +
        toDpValues.contentToString() + "}"
}

/*
 * Describes a font resource by id, weight, style, variation settings and loading strategy.
 * Equality compares style and loading strategy through helper predicates instead of plain ==.
 */
package unnamed

internal class ResourceFont(
    val resId: Int,
    val weight: pr2,
    val style: Int,
    val variationSettings: or2,
    val loadingStrategy: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResourceFont) return false
        if (resId != other.resId) return false
        if (weight != other.weight) return false
        if (!FontStyles.sameStyle(style, other.style)) return false
        if (variationSettings != other.variationSettings) return false
        if (!sameLoadingStrategy(loadingStrategy, other.loadingStrategy)) return false
        return true
    }

    // Variation settings are hashed last, after the loading strategy.
    override fun hashCode(): Int {
        // Uses the usual multiply-by-31 chain. For example, resId 1 and weight.d 5 start the chain
        // at 1 * 31 + 5 = 36.
        var result = resId * 31 + weight.d
        result = result * 31 + style.hashCode()
        result = result * 31 + loadingStrategy.hashCode()
        result = result * 31 + variationSettings.a.hashCode()
        return result
    }

    override fun toString(): String {
        // The text leaves out variation settings, so two unequal fonts can print the same.
        return "ResourceFont(resId=$resId, weight=$weight, " +
            "style=${FontStyles.styleName(style)}, " +
            "loadingStrategy=${loadingStrategyName(loadingStrategy)})"
    }
}

/*
 * Holds a font weight from 1 to 1000, ordered by its number, with shared constants for common
 * weights.
 */
package unnamed

data class FontWeight(
    val weight: Int
) : Comparable<FontWeight> {
    override operator fun compareTo(other: FontWeight): Int =
        weight.compareTo(other.weight)

    companion object {
        val Light = FontWeight(300)

        val Normal = FontWeight(400)

        val Regular = Normal

        val Medium = FontWeight(500)

        val MediumWeight = Medium

        val SemiBold = FontWeight(600)

        val DemiBold = SemiBold

        val Bold = FontWeight(700)

        // The aliases point at the same instances, so this list holds nine weights from 100 to 900
        // in steps of 100.
        val values =
            listOf(FontWeight(100), FontWeight(200), Light, Regular, MediumWeight, DemiBold, Bold, FontWeight(800), FontWeight(900))
    }

    init {
        // The upper bound 1000 is written as weight < 1001, so a weight of 0 or 1001 throws
        // IllegalArgumentException.
        require(1 <= weight && weight < 1001) { "Font weight can be in range [1, 1000]. Current value: $weight" }
    }
}

/*
 * Parses strings into Float or Double only after they match the shared literal pattern; a mismatch
 * or a NumberFormatException gives null instead of throwing.
 */
package unnamed

object NumericStrings {
    fun parseFloatOrNull(value: String): Float? {
        return try {
            if (FloatLiteralPattern.regex.matches(value)) value.toFloat() else null
        } catch (e: NumberFormatException) {
            null
        }
    }

    fun parseDoubleOrNull(value: String): Double? {
        return try {
            if (FloatLiteralPattern.regex.matches(value)) value.toDouble() else null
        } catch (e: NumberFormatException) {
            null
        }
    }
}

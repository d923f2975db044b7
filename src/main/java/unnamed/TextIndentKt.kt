/*
 * Removes common indentation or a "|" margin from multi-line strings, line by line, and joins the
 * result with "\n".
 */
package unnamed

fun String.trimIndent(): String {
    val lines: List<String> = lines()

    // Only non-blank lines count toward the common indent, so blank lines with fewer spaces don't
    // shrink it.
    val nonBlankIndents = lines.filter { !it.isBlank() }.map { line ->
        val firstNonSpaceIndex = line.indexOfFirst { !it.isWhitespace() }
        if (firstNonSpaceIndex == -1) line.length else firstNonSpaceIndex
    }

    // A string with only blank lines gets no indent removed.
    val minCommonIndent: Int = if (nonBlankIndents.isEmpty()) 0 else {
        nonBlankIndents.min()
    }

    return lines.mapIndexedNotNull { index, line ->
        val shouldTrimMinCommonIndentLength = index != 0 && index != lines.lastIndex
        if (!shouldTrimMinCommonIndentLength && line.isBlank()) return@mapIndexedNotNull null
        // Applies to every kept line, including a non-blank first or last line. A middle blank
        // line shorter than the indent becomes empty.
        line.drop(minCommonIndent)
    }.joinTo(StringBuilder(length), "\n").toString()
}

fun String.trimMargin(): String {
    val marginPrefix = "|"
    require(marginPrefix.isNotBlank()) { "marginPrefix must be non-blank string." }

    // Example: "  |x" becomes "x", while "  y" has no margin after its whitespace and stays as it
    // is.
    return lines().mapIndexedNotNull { index, line ->
        val isFirstOrLast = index == 0 || index == lines().lastIndex
        if (isFirstOrLast && line.isBlank()) return@mapIndexedNotNull null
        line.dropStartingWithMarker(marginPrefix, line.indexOfFirst { !it.isWhitespace() })
    }.joinTo(StringBuilder(length), "\n").toString()
}

// Lines without the margin prefix after their leading whitespace are kept unchanged.
private fun String.dropStartingWithMarker(marginPrefix: String, startIndex: Int): String? = when {
    startIndex != -1 && this.startsWith(marginPrefix, startIndex) -> this.substring(startIndex + marginPrefix.length)
    else -> null
} ?: this

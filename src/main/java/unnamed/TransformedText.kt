package unnamed

/**
 * @param text transformed text
 * @param offsetMapping [OffsetMapping] of the transformation applied to produce [text]
 */
internal data class TransformedText(
    val text: AnnotatedString,
    val offsetMapping: OffsetMapping
)

package unnamed

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping

/**
 * @param text transformed text
 * @param offsetMapping [OffsetMapping] of the transformation applied to produce [text]
 */
internal data class TransformedText(
    val text: AnnotatedString,
    val offsetMapping: OffsetMapping
)

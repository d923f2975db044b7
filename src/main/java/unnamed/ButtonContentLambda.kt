/*
 * Lays out a button's inner content as a row holding optional leading content, a text column and
 * optional trailing content, spaced 8 dp apart and centered vertically. The title and the subtitle
 * share one content color chosen from the enabled flag, and the subtitle is drawn fainter and
 * smaller under the title.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

@Composable
internal fun ButtonContent(
    colors: ButtonContentColors,
    enabled: Boolean,
    leadingContent: (@Composable () -> Unit)?,
    trailingContent: (@Composable () -> Unit)?,
    text: String,
    textStyle: ButtonTextStyle,
    singleLine: Boolean,
    subtitle: String?,
) {
    // Read through the delegate, so this content recomposes when the color state for the current
    // enabled value changes.
    val contentColor by colors.contentColor(enabled = enabled)
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        leadingContent?.invoke()
        Column {
            // A blank title also hides the subtitle, because the subtitle sits inside this check.
            if (text.isNotBlank()) {
                // When singleLine is false, a maxLines of Integer.MAX_VALUE lets the title wrap
                // without limit, and any overflow is clipped rather than ellipsized.
                Text(
                    text = text,
                    color = contentColor,
                    style = textStyle.resolve(),
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    maxLines = if (singleLine) 1 else Integer.MAX_VALUE,
                    overflow = TextOverflow.Clip
                )

                subtitle?.let {
                    // At 0.7 alpha the subtitle reads as secondary text, and it stays on one line
                    // with an ellipsis when it is too long.
                    Text(
                        text = it,
                        modifier = Modifier.padding(top = 5.dp),
                        color = contentColor.copy(alpha = 0.7f),
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Center,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        // Subtitle uses the resolved style at 80% of its font size.
                        style = textStyle.resolve().copy(fontSize = textStyle.resolve().fontSize * 0.8f)
                    )
                }
            }
        }
        trailingContent?.invoke()
    }
}

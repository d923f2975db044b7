package unnamed

import androidx.compose.ui.graphics.drawscope.ContentDrawScope

/**
 * Draws the content, then draws [color] on top of it.
 */
class ColorDrawLambda(
    val color: Long,
) : Function1<ContentDrawScope, Unit> {

    override fun invoke(drawWithContent: ContentDrawScope) {
        // Content is drawn first so that the color covers it instead of lying beneath it.
        drawWithContent.drawContent()
        w12.Z(
            drawWithContent,
            color,
            0L,
            0L,
            0L,
            null,
            254,
        )
    }
}

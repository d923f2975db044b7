/*
 * Draws a dashed outline. Each call builds a pattern of 10-pixel dashes and 10-pixel gaps, a
 * stroke of the given width using it, and an outline draw with both colors, then registers it with
 * the scope.
 */
package unnamed

import android.graphics.DashPathEffect

class DashedPathDrawer(
    private val strokeWidth: Float,
    private val color: Long,
    private val backgroundColor: Long,
) : (DrawCacheScope) -> Any? {
    override fun invoke(drawScope: DrawCacheScope): Any? {
        val outlineShape = PathEffectWrapper(DashPathEffect(floatArrayOf(10f, 10f), 0f))
        val outlineStroke = StrokeStyle(strokeWidth, 0f, 0, 0, outlineShape, 14)
        val outlineBrush = DashedOutlineDraw(color, backgroundColor, outlineStroke)

        return drawScope.onDraw(DrawCallback(0, outlineBrush))
    }
}

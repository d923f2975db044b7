/*
 * A text span that draws nothing and only reserves space in a layout. getSize copies the paint's
 * font metrics into the line metrics and stretches the ascent so the line can hold the span's
 * height. It marks the span laid out, which the height getter checks before returning.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min

internal class PlaceholderSpan : ReplacementSpan() {
    lateinit var fontMetrics: Paint.FontMetricsInt

    var width: Int = 0

    var height: Int = 0
        get() {
            // Reading height before getSize has run throws IllegalStateException.
            check(isLaidOut) { "PlaceholderSpan is not laid out yet." }
            return field
        }

    var isLaidOut: Boolean = false

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint,
    ) {
        // Nothing is drawn; the span only reserves space in the text layout.
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fmi: Paint.FontMetricsInt?,
    ): Int {
        isLaidOut = true
        paint.textSize
        fontMetrics = paint.fontMetricsInt
        // This throws IllegalArgumentException when descent is not greater than ascent.
        require(fontMetrics.descent > fontMetrics.ascent) { "Invalid fontMetrics: line height can not be negative." }

        // Both sizes come out as 0 here, so getSize returns 0 and reserves no width.
        width = ceil(0f).toInt()
        height = ceil(0f).toInt()

        if (fmi != null) {
            fmi.ascent = fontMetrics.ascent
            fmi.descent = fontMetrics.descent
            fmi.leading = fontMetrics.leading

            // The ascent is raised only when it is above -height. For example, an ascent of -20
            // with height 0 stays -20.
            if (fmi.ascent > -height) {
                fmi.ascent = -height
            }
            // top and bottom are widened so they never lie inside the adjusted ascent and descent.
            fmi.top = min(fontMetrics.top, fmi.ascent)
            fmi.bottom = max(fontMetrics.bottom, fmi.descent)
        }

        check(isLaidOut) { "PlaceholderSpan is not laid out yet." }
        return width
    }
}

package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle

// DrawScope under its short name, and its draw calls in their compiled default-argument form.

typealias w12 = DrawScope

/** drawRect with its defaults (mask 254): [color] over the whole drawing area. */
@Suppress("UNUSED_PARAMETER")
fun DrawScope.Companion.Z(scope: DrawScope, color: Long, topLeft: Long, size: Long, alpha: Long, style: DrawStyle?, mask: Int) =
    scope.drawRect(Color(color.toULong()))

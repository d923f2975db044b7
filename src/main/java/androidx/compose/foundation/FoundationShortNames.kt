package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

// Foundation modifiers under the short names the compiled-form code calls them by; `mask` is the
// default-argument mask (bit n: parameter n takes its default), colours come as packed longs.

private fun Int.bit(n: Int) = (this shr n) and 1 != 0

/** BackgroundKt and ClickableKt: background (a: brush, b: colour) and clickable (e). */
object a {
    @JvmStatic fun a(modifier: Modifier?, brush: Brush, shape: Shape?, mask: Int): Modifier =
        (modifier ?: Modifier).background(brush, if (mask.bit(1) || shape == null) RectangleShape else shape)
    @JvmStatic fun b(modifier: Modifier?, color: Long, shape: Shape): Modifier = (modifier ?: Modifier).background(Color(color.toULong()), shape)
    @JvmStatic fun e(modifier: Modifier?, enabled: Boolean, onClickLabel: String?, onClick: Function0<*>, mask: Int): Modifier =
        (modifier ?: Modifier).clickable(if (mask.bit(0)) true else enabled, if (mask.bit(1)) null else onClickLabel, null) { onClick.invoke() }
}

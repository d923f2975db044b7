/*
 * Adds drawWithContent to a modifier that may be null.
 */
package androidx.compose.ui.draw

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

/** DrawModifierKt.drawWithContent */
object a {
    /**
     * onDraw must call drawContent, or the content isn't drawn.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun c(modifier: Modifier?, onDraw: Function1<*, *>): Modifier =
        (modifier ?: Modifier).drawWithContent { (onDraw as (ContentDrawScope) -> Unit).invoke(this) }
}

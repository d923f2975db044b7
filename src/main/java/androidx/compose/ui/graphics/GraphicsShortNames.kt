/*
 * Adds a graphicsLayer to a modifier that may be null.
 */
package androidx.compose.ui.graphics

import androidx.compose.ui.Modifier

/** GraphicsLayerModifierKt.graphicsLayer(block) */
object a {
    /**
     * The block is cast to a GraphicsLayerScope receiver function.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun a(modifier: Modifier?, block: Function1<*, *>): Modifier =
        (modifier ?: Modifier).graphicsLayer { (block as (GraphicsLayerScope) -> Unit).invoke(this) }
}

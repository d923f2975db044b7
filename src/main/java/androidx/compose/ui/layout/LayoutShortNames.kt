/*
 * Adds layout-id, positioning and size-change modifiers to modifiers that may be null, casting
 * untyped callbacks to their typed forms.
 */
package androidx.compose.ui.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntSize

/** LayoutIdKt, OnGloballyPositionedModifierKt, OnRemeasuredModifierKt under short names. */
object a {
    /**
     * The layout reads layoutId from its measurables to tell children apart.
     */
    @JvmStatic fun c(modifier: Modifier?, layoutId: Any): Modifier = (modifier ?: Modifier).layoutId(layoutId)
    /**
     * Calls back with the coordinates after global layout changes.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun d(modifier: Modifier?, onPositioned: Function1<*, *>): Modifier =
        (modifier ?: Modifier).onGloballyPositioned { (onPositioned as (LayoutCoordinates) -> Unit).invoke(it) }
    /**
     * Calls back with the new pixel size when it changes.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun e(modifier: Modifier?, onSizeChanged: Function1<*, *>): Modifier =
        (modifier ?: Modifier).onSizeChanged { (onSizeChanged as (IntSize) -> Unit).invoke(it) }
}

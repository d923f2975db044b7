/*
 * Resolves a system pointer icon for the view, falling back to the arrow type, and applies it.
 */
package unnamed

import android.view.PointerIcon
import android.view.View

object PointerIconHelper {
    fun setPointerIcon(view: View, icon: is5) {
        val systemIcon = when (icon) {
            is di -> PointerIcon.getSystemIcon(view.context, icon.b)
            else -> PointerIcon.getSystemIcon(view.context, PointerIcon.TYPE_ARROW)
        }
        // Skips assignment when unchanged.
        if (view.pointerIcon != systemIcon) view.pointerIcon = systemIcon
    }
}

/*
 * Passes a selectable call through to Modifier.selectable, starting from the empty Modifier when
 * the modifier is null.
 */
package androidx.compose.foundation.selection

import androidx.compose.foundation.Indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

/** SelectableKt.selectable(selected, interactionSource, indication, enabled, role, onClick) */
object b {
    /**
     * The untyped onClick is wrapped so its result is dropped; the other arguments pass through
     * unchanged.
     */
    @JvmStatic fun a(
        modifier: Modifier?, selected: Boolean, interactionSource: MutableInteractionSource?, indication: Indication?,
        enabled: Boolean, role: Role?, onClick: Function0<*>
    ): Modifier = (modifier ?: Modifier).selectable(selected, interactionSource, indication, enabled, role) { onClick.invoke() }
}

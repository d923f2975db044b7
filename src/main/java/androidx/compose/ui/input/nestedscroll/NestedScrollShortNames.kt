/*
 * Adds nestedScroll to a modifier that may be null.
 */
package androidx.compose.ui.input.nestedscroll

import androidx.compose.ui.Modifier

/** NestedScrollModifierKt.nestedScroll(connection, dispatcher) */
object a {
    /**
     * connection and dispatcher are passed through unchanged.
     */
    @JvmStatic fun a(modifier: Modifier?, connection: NestedScrollConnection, dispatcher: NestedScrollDispatcher?): Modifier =
        (modifier ?: Modifier).nestedScroll(connection, dispatcher)
}

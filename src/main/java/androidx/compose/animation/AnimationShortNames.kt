/*
 * Runs AnimatedVisibility from a call whose skipped arguments arrive as null. Each null takes a
 * default: the empty Modifier, fadeIn plus expandIn, shrinkOut plus fadeOut, or the label
 * "AnimatedVisibility".
 */
package androidx.compose.animation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import unnamed.slot

/** AnimatedVisibilityKt.AnimatedVisibility(visible, modifier, enter, exit, label, content) in compiled form. */
object a {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun b(
        visible: Boolean, modifier: Modifier?, enter: EnterTransition?, exit: ExitTransition?, label: String?,
        content: Any, composer: Composer, changed: Int
    ) {
        // The lambda is cast to take a composer and flags, then invoked with the caller's composer
        // and 1. The incoming changed value is not passed on.
        val body: @Composable () -> Unit = {
            AnimatedVisibility(
                visible, modifier ?: Modifier, enter ?: (fadeIn() + expandIn()), exit ?: (shrinkOut() + fadeOut()),
                label ?: "AnimatedVisibility"
            ) {
                // The visibility scope (this), the current composer and 0 go to the content's
                // slot.
                content.slot(this, currentComposer, 0)
            }
        }
        (body as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}

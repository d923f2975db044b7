/*
 * Adds a testTag to a modifier that may be null.
 */
package androidx.compose.ui.platform

import androidx.compose.ui.Modifier

/** TestTagKt.testTag */
object a {
    /**
     * Tests find the node by this tag.
     */
    @JvmStatic fun a(modifier: Modifier?, tag: String): Modifier = (modifier ?: Modifier).testTag(tag)
}

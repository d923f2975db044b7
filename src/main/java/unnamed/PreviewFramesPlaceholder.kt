/*
 * Pairs an optional thumbnail URI with the aspect ratio the user can select.
 */
package unnamed

import android.net.Uri

data class PreviewFramesPlaceholder(
    val thumbnail: Uri?,
    val selectableAspectRatio: AspectRatio
)

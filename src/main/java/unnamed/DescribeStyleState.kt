/*
 * Immutable snapshot of a style-description screen, held as a data class so equality and copy()
 * are generated from all nine fields.
 */
package unnamed

import android.net.Uri

data class DescribeStyleState(
    val describeStyleInput: String,
    val isFromTextPrompt: Boolean,
    val mediaThumbnail: Uri?,
    val storeStyleDescriptionState: RequestState,
    val storeMediaUriState: RequestState?,
    val styleSuggestions: StyleSuggestions?,
    val usedStyleSuggestion: String?,
    val mediaPickerType: MediaPickerType,
    val continueEnabled: Boolean
) {

    companion object {
        /**
         * Starting state: empty input, no thumbnail or suggestions, an idle description request,
         * no media request, all media types, and Continue disabled.
         */
        val DEFAULT = DescribeStyleState(
            describeStyleInput = "",
            isFromTextPrompt = false,
            mediaThumbnail = null,
            storeStyleDescriptionState = RequestIdle,
            storeMediaUriState = null,
            styleSuggestions = null,
            usedStyleSuggestion = null,
            mediaPickerType = MediaPickerType.All,
            continueEnabled = false
        )
    }
}

/*
 * Reacts to the current generating state: nothing happens when it is null, a success URL-encodes
 * its media source and passes it with false to the callback held in errorMessage, and an error
 * shows a generic message. Both outcomes then clear pendingState, and other states change nothing.
 */
package unnamed

import java.net.URLEncoder
import java.nio.charset.StandardCharsets

@Suppress("UNCHECKED_CAST")
suspend fun refreshMedia(
    holder: GeneratingStateHolder,
    errorReporter: ErrorReporter,
    imageLabState: MutableCounter,
    errorMessage: MutableCounter
) {
    val pending = holder.pendingState
    val generatingState = (imageLabState.getValue() as ImageLabState).generatingState ?: return

    // Handle the state change
    AppLogger.debug("generatingState value =  $generatingState")
    when (generatingState) {
        is SuccessResult<*> -> {
            val mediaSource = generatingState.value as String
            AppLogger.debug("mediaSource: $mediaSource")
            // Form encoding in UTF-8, so "a b/c" becomes "a+b%2Fc".
            val encodedUrl = URLEncoder.encode(mediaSource, StandardCharsets.UTF_8.toString())
            (errorMessage.getValue() as (String, Boolean) -> Unit)(encodedUrl, false)
            pending.setValue(null)

        }
        is ErrorResult -> {
            errorReporter.show("An unexpected error occurred.")
            pending.setValue(null)
        }

        else -> Unit // Other states can be ignored
    }
}

/*
 * Builds a suspend block that reads the current generating state once and acts on it. A successful
 * result's value is URL-encoded as UTF-8, so "a b" becomes "a+b", and passed to the media
 * callback; an error shows a generic message. Both cases reset the view model's state flow to null
 * so the same result is not handled twice, while a loading or absent state leaves the flow
 * unchanged.
 */
package unnamed

import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import kotlinx.coroutines.CoroutineScope

internal fun mediaSourceBlock(
    viewModel: GenerateViewModel,
    errorReporter: ErrorReporter,
    generatingUiState: androidx.compose.runtime.State<GeneratingUiState>,
    onMediaSelected: androidx.compose.runtime.State<(String, Boolean) -> Unit>,
): suspend CoroutineScope.() -> Unit = block@{
    val generatingState = generatingUiState.value.state ?: return@block
    Logger.log("generatingState value =  $generatingState")
    when (generatingState) {
        is SuccessResult<*> -> {
            val mediaUrl = generatingState.value as String
            Logger.log("mediaSource: $mediaUrl")
            val encodedUrl = URLEncoder.encode(mediaUrl, StandardCharsets.UTF_8.toString())
            onMediaSelected.value(encodedUrl, false)
            viewModel.generatingStateFlow.value = null
        }

        is ErrorResult -> {
            errorReporter.reportError("An unexpected error occurred.")
            viewModel.generatingStateFlow.value = null
        }

        is LoadingResult -> Unit
        else -> Unit
    }
}

/*
 * Builds a Result chain from an optional image URI, passing it through four suspend steps that
 * each receive the user metadata and work on the chained result.
 */
package unnamed

import android.net.Uri
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.processImageUri(
    imageUri: Uri?,
    imageSettings: String?,
    userSettings: StyleSuggestion?,
    apiKey: UserMetadata
): Result<Any?> {
    // With no URI, the chain starts from a successful Unit result instead of processing anything.
    val processed = if (imageUri != null) {
        (apiKey.uriProcessor as UriProcessor).process(imageUri)
    } else {
        Result.success(Unit)
    }
    // Each step runs on the previous step's result.
    return processed
        .thenSuspend(VideoSettingsSaveCoroutine(this, apiKey, null))
        .thenSuspend(UriFetchCoroutine(imageUri, apiKey, null))
        .thenSuspend(FetchSubscriptionCoroutine(userSettings, apiKey, null))
        .thenSuspend(TokenFetchCoroutine(imageSettings, apiKey, null))
}

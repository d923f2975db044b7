/*
 * Writes through the repository's uriWriter to the given Uri and returns its Result.
 */
package unnamed

import android.net.Uri

class LoadUriSuspendLambda(
    val repository: DataStoreRepository,
    val uri: Uri
) {
    suspend fun invokeSuspend(): Result<Any?> {
        // The cast throws ClassCastException if uriWriter is not a UriWriter.
        return (repository.uriWriter as UriWriter).writeToUri(uri)
    }
}

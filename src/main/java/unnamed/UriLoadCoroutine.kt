/*
 * Validates and stores a media URI, then publishes ErrorResult with the exception on failure, or
 * SuccessResult on success, to storeMediaUriState.
 */
package unnamed

import android.net.Uri

internal suspend fun StyleDescribeViewModel.uriLoadCoroutine(uri: Uri) {
    val result = validateAndStoreMediaUriUseCase.execute(uri)
        .flatMapSuspend { storeValidatedMediaUri(it) }

    result.exceptionOrNull()
        ?.let { storeMediaUriState.value = ErrorResult(it) }

    if (result.isSuccess) {
        storeMediaUriState.value = SuccessResult(Unit)
    }
}

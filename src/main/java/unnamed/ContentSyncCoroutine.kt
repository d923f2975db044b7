/*
 * Suspend function object that, when invoked, calls the owner's downloadPreviewImageUseCase with
 * the stored session id; the scope argument goes unused.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class ContentSyncCoroutine(private val owner: CreateViewModel, private val sessionId: String) :
    suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            owner.downloadPreviewImageUseCase(sessionId)
        }
    }

/*
 * Limits concurrent drawable creation with a shared semaphore: each call waits for a permit,
 * builds the holder in an interruptible blocking call, then releases the permit.
 */
package unnamed

import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.sync.Semaphore

class PermitGuard(
    val source: ContentSource,
    val options: LoadOptions,
    private val semaphore: Semaphore,
    val policy: ReadPolicy,
) : PermitSource {
    override suspend fun withPermit(): DrawableHolder {
        semaphore.acquire()
        try {
            // The blocking work runs interruptibly while the permit is held.
            return runInterruptible {
                createDrawableHolder()
            }
        } finally {
            semaphore.release()
        }
    }
}

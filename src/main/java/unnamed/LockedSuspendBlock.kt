package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex

/**
 * Runs [block] in a child scope while holding [mutex].
 */
suspend fun lockedSuspendBlock(mutex: Mutex, block: suspend CoroutineScope.() -> Unit) {
    // The lock is taken before the try, so unlock runs only once the mutex is held, even if block
    // throws.
    mutex.lock()
    try {
        coroutineScope { block() }
    } finally {
        mutex.unlock()
    }
}

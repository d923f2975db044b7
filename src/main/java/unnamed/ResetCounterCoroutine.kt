/*
 * After a 200 ms delay, sets the retry counter to -1.
 */
package unnamed

import kotlinx.coroutines.delay

class ResetCounterCoroutine(
    private val retryCount: MutableCounter
) {
    suspend fun reset() {
        delay(200)
        retryCount.value = -1
    }
}

/*
 * While its scope is active, writes the player's position to the owner's state, first in
 * milliseconds and then in whole seconds, and waits FRAME_DURATION between updates.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class PollingLoopCoroutine(private val owner: PlaybackProgress) : suspend (CoroutineScope) -> Unit {
        // Publishes the player position until the scope is cancelled.
        override suspend fun invoke(scope: CoroutineScope) {
            while (scope.isActive) {
                val safePosition = owner.player.currentPosition().coerceAtLeast(0L)

                owner.position.updateLong(safePosition)

                // Integer division truncates, so 2999 ms gives 2; negative positions are clamped
                // to 0.
                val videoLengthSec = (owner.player.currentPosition() / 1000).toInt().coerceAtLeast(0)

                owner.seconds.updateInt(videoLengthSec)
                delay(FRAME_DURATION)
            }
        }
    }

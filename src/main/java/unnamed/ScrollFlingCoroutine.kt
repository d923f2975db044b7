/*
 * A suspend function object that, when invoked, passes the owner's scrolling state and the stored
 * x and y velocities to a.a, leaving the scope unused.
 */
package unnamed

import androidx.compose.foundation.gestures.a
import androidx.compose.ui.unit.Velocity
import kotlinx.coroutines.CoroutineScope

class ScrollFlingCoroutine(
    val owner: ScrollOwner,
    val availableVelocityX: Float,
    val availableVelocityY: Float
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        a.a(owner.scrollingState, Velocity(availableVelocityX, availableVelocityY))
    }

}

/*
 * A suspend function object that animates the given progress value back to zero and returns once
 * that animation ends or is cancelled.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

class ResetProgressSuspendLambda(
    private val progressController: Animatable<Float, AnimationVector1D>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        progressController.animateTo(0f)
    }
}

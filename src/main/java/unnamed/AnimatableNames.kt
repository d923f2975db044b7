package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

// A float Animatable under the name the app's files use, and animateTo in its compiled call form.

typealias AnimatableState = Animatable<Float, AnimationVector1D>

/**
 * animateTo with its defaults where mask marks them (2 the spec, 4 the initial velocity, 8 the end
 * block): the result, or the suspension marker.
 */
@Suppress("UNCHECKED_CAST")
fun animateTo(
    state: AnimatableState, target: Float, spec: AnimationSpec<Float>?, initialVelocity: Float?, block: Any?,
    continuation: kotlin.coroutines.Continuation<Any?>, mask: Int,
): Any? = (suspend {
    val velocity = if (mask and 4 != 0 || initialVelocity == null) state.velocity else initialVelocity
    val endBlock = if (mask and 8 != 0) null else block as (Animatable<Float, AnimationVector1D>.() -> Unit)?
    if (mask and 2 != 0 || spec == null) {
        state.animateTo(target, initialVelocity = velocity, block = endBlock)
    } else {
        state.animateTo(target, spec, velocity, endBlock)
    }
}).startCoroutineUninterceptedOrReturn(continuation)

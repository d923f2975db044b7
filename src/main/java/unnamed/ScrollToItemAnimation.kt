package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.math.abs
import kotlin.math.exp
import kotlin.math.ln
import kotlin.math.max
import kotlin.math.min

/**
 * Flings [animatable] with [velocity] under an exponential decay, snaps the resting point to
 * [itemSize] steps and reports the item that many steps away from [current].
 */
suspend fun animateToNearestItem(
    animatable: AnimatableState,
    velocity: Float,
    items: List<Any?>,
    current: Any?,
    itemSize: Float,
    onItemSelected: (Any?) -> Unit,
) {
    val threshold = max(1e-07f, abs(0.1f))
    // Friction is 20 * -4.2 = -84; its negative sign makes the decay shrink.
    val friction = max(0.0001f, 20.0f) * -4.2f
    val snap = StepSnapper(1, itemSize)
    val start = (animatable.d() as Number).toFloat()
    val target = sl(0.0f)
    // resting point of the decay for every vector component
    for (index in 0 until target.b()) {
        var value = if (index == 0) start else 0.0f
        val indexVelocity = if (index == 0) velocity else 0.0f
        // Speeds of 0.1 or less leave the start value unchanged.
        if (!(abs(indexVelocity) <= threshold)) {
            // Example: velocity 840, start 0 gives about 10: 840/84 = 10 times (1 - 0.1/840).
            value = value - indexVelocity / friction + indexVelocity / friction *
                exp(friction * (ln(abs(threshold / indexVelocity).toDouble()) / friction * 1000) / 1000.0f).toFloat()
        }
        target.e(index, value)
    }
    val result = suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
        gk.b(animatable, snap.invoke(target.a), null, velocity, null, continuation, 2)
    } as nl
    val offset = (result.a.e.value as Number).toFloat()
    // Whole steps truncate toward zero; example: index 5, offset -250, itemSize 100 gives 7,
    // clamped to the last item.
    val index = max(0, min(items.indexOf(current) - (offset / itemSize).toInt(), items.size - 1))
    onItemSelected.invoke(items[index])
}

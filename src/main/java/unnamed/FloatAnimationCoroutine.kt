/*
 * Suspends while a slider value animates from its current reading toward the next target from the
 * animation state holder, handing the slider's cache spec, the threshold and an update callback to
 * the animation helper.
 */
package unnamed

internal suspend fun floatAnimationCoroutine(
    collector: Collector,
    animationStateHolder: AnimationStateHolder,
    pendingValue: Any?,
    sliderState: RoomDesignUseCase,
    threshold: Float,
) {
    val target = animationStateHolder.nextValue(pendingValue)
    // A NaN target means there is nothing to animate, and the function returns at once.
    if (!target.isNaN()) {
        val rr = FloatRef()
        // Start from the current value, or from zero when it is not set.
        val start = if ((sliderState.valueHolder as SliderValue).current().isNaN()) {
            0.0f
        } else {
            (sliderState.valueHolder as SliderValue).current()
        }
        // The float holder starts at the start value and is handed to the callback together with
        // the collector.
        rr.element = start
        val updateCallback = FloatUpdateCallback(collector, 1, rr)
        ProtoAndComposeUtils.animateToValue(start, target, threshold, sliderState.cacheSpec as CacheSpec, updateCallback)
    }
}

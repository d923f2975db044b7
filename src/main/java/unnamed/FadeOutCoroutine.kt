/*
 * Drives the animatable up to 1, then down to 0, and only then clears the visibility value.
 */
package unnamed

suspend fun fadeOut(animatable: AnimatableState, visibilityState: MutableCounter) {
    animatable.animateTo(1.0f, ComposeUtils.newTweenSpec(50))
    animatable.animateTo(0.0f, ComposeUtils.newTweenSpec(500))
    visibilityState.value = null
}

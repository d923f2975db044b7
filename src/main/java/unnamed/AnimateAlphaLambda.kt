/*
 * Drives the wrapper's alpha value toward 0.0 through one suspending call with a fixed spec.
 */
package unnamed

class AnimateAlphaLambda(private val wrapper: FadeController) {
    suspend fun run() {
        fc6.m(
            wrapper.alpha,
            0.0f,
            ss1.A(400.0f, 0.5f, 1),
            true,
            null
        )
    }
}

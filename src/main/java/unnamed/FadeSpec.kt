/*
 * Holds a fade's target alpha and animation spec, labelled as Fade.
 */
package unnamed

data class FadeSpec(val alpha: Float, val animationSpec: cj2) {
    override fun toString(): String {
        return "Fade(alpha=$alpha, animationSpec=$animationSpec)"
    }
}

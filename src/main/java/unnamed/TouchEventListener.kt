/*
 * Function object that passes each MotionEvent to the host's onTouchEvent; both style branches
 * make the same call.
 */
package unnamed

import android.view.MotionEvent

internal class TouchEventListener(
    private val target: TouchHost,
    private val style: Int
) : (MotionEvent) -> Unit {
    override fun invoke(p1: MotionEvent) {
        when (style) {
            0 -> target.onTouchEvent(p1)
            else -> target.onTouchEvent(p1)
        }
    }
}

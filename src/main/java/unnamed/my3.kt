/*
 * Wraps an Android KeyEvent so that equality, hash code and text form all follow the wrapped
 * event.
 */
package unnamed

import android.view.KeyEvent

class my3(@JvmField val a: KeyEvent) {

    override fun equals(other: Any?): Boolean {
        return other is my3 && a == other.a
    }

    override fun hashCode(): Int {
        return a.hashCode()
    }

    override fun toString(): String {
        return "KeyEvent(nativeKeyEvent=" + a + ")"
    }

}

/*
 * Copies the four edges of an Android Rect into immutable Ints, so the snapshot compares, hashes
 * and prints by value and is unaffected by later changes to the mutable Rect.
 */
package unnamed

import android.graphics.Rect

class Bounds(rect: Rect) {
    val left: Int = rect.left

    val top: Int = rect.top

    val right: Int = rect.right

    val bottom: Int = rect.bottom

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (Bounds::class.java != other?.javaClass) return false

        other as Bounds

        if (left != other.left) return false
        if (top != other.top) return false
        if (right != other.right) return false
        if (bottom != other.bottom) return false

        return true
    }

    /**
     * Folds the edges together with the multiplier 31. For example, edges 1,2,3,4 give
     * ((1*31+2)*31+3)*31+4 = 31810.
     */
    override fun hashCode(): Int {
        var result = left
        result = 31 * result + top
        result = 31 * result + right
        result = 31 * result + bottom
        return result
    }

    override fun toString(): String {
        return "${Bounds::class.java.simpleName} { [$left,$top,$right,$bottom] }"
    }

}

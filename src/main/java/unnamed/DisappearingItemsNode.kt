/*
 * A drawing modifier node tied to one animator. Equality and hash come from that animator, and
 * detaching calls its d(). Drawing passes straight to the content when the animator's h list is
 * empty.
 */
package unnamed

class DisappearingItemsNode : ModifierNode(), DrawingNode {
    @JvmField
    var animator: androidx.compose.foundation.lazy.layout.a? = null

    override fun onAttach() {
    }

    override fun onDetach() {
        animator!!.d()
    }

    /**
     * Depends on animator having been set, since it is read with !!.
     */
    override fun hashCode(): Int = animator!!.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DisappearingItemsNode) return false
        if (animator != other.animator) return false
        return true
    }

    override fun draw(contentDrawScope: NodeDrawScope) {
        val items = animator!!.h
        if (items.size > 0) {
            Casts.failCast(items[0])
            throw NullPointerException()
        }
        contentDrawScope.drawContent()
    }

    override fun toString(): String = "DisplayingDisappearingItemsNode(animator=$animator)"
}

/*
 * Loading variant of ImageState whose equality, hash and text form depend only on the painter,
 * which may be null.
 */
package unnamed

class LoadingState(
    override val painter: Painter?
) : ImageState() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoadingState) return false

        if (painter != other.painter) return false

        return true
    }

    override fun hashCode(): Int {
        return painter?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "Loading(painter=$painter)"
    }
}

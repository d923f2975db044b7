/*
 * A failure state holding an optional throwable. Two instances are equal when their throwables are
 * equal, and a null throwable hashes to 0.
 */
package unnamed

class ErrorResult3(
    val throwable: Throwable?,
) : ResultState() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ErrorResult3) return false

        if (throwable != other.throwable) return false

        return true
    }

    override fun hashCode(): Int {
        return throwable?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "Error(throwable=$throwable)"
    }
}

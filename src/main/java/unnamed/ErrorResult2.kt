/*
 * Failure case of ResultState. Equality and hashing go by the throwable, which is usually compared
 * by identity, so two errors match only when they share the instance or both hold null.
 */
package unnamed

class ErrorResult2(
    val throwable: Throwable?
) : ResultState() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ErrorResult2) return false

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

/*
 * Throws the exception held by a FailureResult and ignores every other value.
 */
package unnamed

object ErrorRethrower {
    val cache = ReferenceCache(4)

    fun throwIfFailed(value: Any?) {
        if (value is FailureResult) {
            throw value.exception
        }
    }
}

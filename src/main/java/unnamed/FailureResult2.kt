/*
 * Wraps a final exception as a VersionedState built with Int.MAX_VALUE.
 */
package unnamed

class FailureResult2(val finalException: Throwable) : VersionedState(Int.MAX_VALUE) {
}

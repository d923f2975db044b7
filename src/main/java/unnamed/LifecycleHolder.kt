/*
 * Pairs a host lifecycle with a mutable, initially empty list of untyped observers.
 */
package unnamed

class LifecycleHolder(
    val lifecycle: HostLifecycle
) {
    val observers = mutableListOf<Any?>()
}

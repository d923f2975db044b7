/*
 * Calls the suspending delegate with the holder's current value and returns its result.
 */
package unnamed

suspend fun runDelegate(delegate: suspend (Any?) -> Any?, holder: ValueHolder): Any? {
    return delegate(holder.value)
}

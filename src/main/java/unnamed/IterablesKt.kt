/*
 * Gives a size that falls back to a default for non-Collection iterables, and flattens nested
 * iterables into a new ArrayList in order.
 */
package unnamed

fun Iterable<*>.sizeOrDefault(default: Int): Int = if (this is Collection<*>) size else default

public fun <T> Iterable<Iterable<T>>.flatten(): ArrayList<T> {
    val result = ArrayList<T>()
    for (element in this) {
        result.addAll(element)
    }
    return result
}

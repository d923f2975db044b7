/*
 * Zero-argument function returning ue4.w applied to the captured array on each call.
 */
package unnamed

import kotlin.jvm.internal.Lambda

private class ArrayIteratorSupplier(private val values: Array<Any?>) : Lambda<Iterator<Any?>>(0), () -> Iterator<Any?> {
    override operator fun invoke(): Iterator<Any?> = ue4.w(values)
}

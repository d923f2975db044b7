/*
 * Zero-argument function that returns its constructor value on every call.
 */
package unnamed

import kotlin.jvm.internal.Lambda

internal class ConstantFunction(private val value: Any?) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? = value
}

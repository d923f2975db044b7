/*
 * A zero-argument function whose index selects the result. Index 0 builds a type from the owner's
 * Java type source, and any other index converts the owner's kotlinType.
 */
package unnamed

import java.lang.reflect.Type

internal class LazyReflectTypeProvider(
    private val owner: ReflectedType,
    private val index: Int
) : ArityFunction(0), Function0<Any?> {
    override fun invoke(): Any? {
        return when (index) {
            0 -> {
                val type = owner.javaTypeSource?.invoke() as Type?
                ReflectTypes.fromJavaType(type!!)
            }
            else -> owner.convert(owner.kotlinType)
        }
    }
}

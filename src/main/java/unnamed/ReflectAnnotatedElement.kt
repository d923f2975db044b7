/*
 * Base for reflected elements identified by their javaType alone.
 */
package unnamed

import java.lang.reflect.Type

abstract class ReflectAnnotatedElement : ik3 {
    abstract val javaType: Type

    /**
     * Returns the first annotation whose derived name equals fqName, or null if none matches.
     */
    override fun a(fqName: ms2): ca6? {
        return annotations.firstOrNull {
            ba6.a(eh7.p(eh7.n((it as ca6).a))).b() == fqName
        } as ca6?
    }

    /**
     * Equality looks only at javaType, so two subclasses with the same type are equal.
     */
    final override fun equals(other: Any?): Boolean {
        return other is ReflectAnnotatedElement && javaType == other.javaType
    }

    final override fun hashCode(): Int {
        return javaType.hashCode()
    }

    final override fun toString(): String {
        return javaClass.name + ": " + javaType
    }
}

/*
 * Wraps another iw6 descriptor and marks it as nullable. Every member except the name, the
 * element-name set and g() forwards straight to the wrapped descriptor.
 */
package unnamed

internal class NullableSerialDescriptor(private val original: iw6) :
    iw6, ug0 {

    /**
     * Computed once at construction: a wrapped name "Foo" becomes "Foo?".
     */
    private val serialName: String = original.b() + '?'
    /**
     * Cached at construction rather than recomputed on each f() call.
     */
    private val elementNames: Set<String> = gz7.w(original)

    override fun a(name: String): Int = original.a(name)

    override fun b(): String = serialName

    override fun c(): Int = original.c()

    override fun d(index: Int): String = original.d(index)

    override fun e(): ik5 = original.e()

    override fun f(): Set<String> = elementNames

    /**
     * Reports true whatever the wrapped descriptor says.
     */
    override fun g(): Boolean = true

    override val annotations: List<Annotation>
        get() = original.annotations

    override fun h(index: Int): List<Annotation> =
        original.h(index)

    override fun i(index: Int): iw6 =
        original.i(index)

    override val isInline: Boolean get() = original.isInline

    override fun j(index: Int): Boolean = original.j(index)

    /**
     * Two wrappers are equal only when their wrapped descriptors are equal. A wrapper never equals
     * a bare descriptor, even its own original.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is NullableSerialDescriptor) {
            return false
        }

        if (original != other.original) {
            return false
        }

        return true
    }

    /**
     * Derived only from the wrapped descriptor, so equal wrappers hash alike. The factor of 31
     * makes the hash differ from the original's own.
     */
    override fun hashCode(): Int = original.hashCode() * 31

    override fun toString(): String = "$original?"
}

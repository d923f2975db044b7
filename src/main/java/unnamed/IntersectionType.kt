/*
 * Models an intersection of types as a LinkedHashSet, which drops duplicates and keeps first-seen
 * order. Equality and hashing rest on that set alone, so instances built from the same types in
 * any order are equal. The same set is returned as the supertypes, while parameters are empty,
 * there is no declaration and the type is not denotable.
 */
package unnamed

import java.util.AbstractCollection

class IntersectionType(
    typesToIntersect: AbstractCollection<*>
) : TypeConstructorRef, IntersectionConstructorRef {
    var storedType: TypeRef? = null

    val intersectedTypes: LinkedHashSet<Any?>

    /**
     * Computed once at construction; getSupertypes exposes the set, and any later change to it
     * would leave this hash out of step with equals.
     */
    val hashCode: Int

    init {
        // Emptiness is queried but not enforced
        typesToIntersect.isEmpty()

        this.intersectedTypes = LinkedHashSet(typesToIntersect)
        this.hashCode = this.intersectedTypes.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is IntersectionType && this.intersectedTypes == other.intersectedTypes
    }

    override fun getParameters(): List<Any?> {
        return emptyList()
    }

    override fun toString(): String {
        return renderDebugInformation(LambdaSingletons.typeToString)
    }

    fun createMemberScope() = TypeFactory.createSimpleType(
        TypeAttributeSet.empty,
        this,
        emptyList<Any?>(),
        false,
        IntersectionScopes.create("member scope for intersection type", this.intersectedTypes),
        ScopeProvider(1, this)
    )

    override fun getSupertypes(): Collection<*> {
        return this.intersectedTypes
    }

    override fun hashCode(): Int {
        return this.hashCode
    }

    /**
     * Built-ins come from the first type in insertion order, which must be a TypeRef; on an empty
     * set, next() throws NoSuchElementException.
     */
    override fun getBuiltIns() = (this.intersectedTypes.iterator().next() as TypeRef).getConstructor().getBuiltIns()

    override fun isDenotable(): Boolean {
        return false
    }

    override fun getDeclaration(): DeclarationRef? {
        return null
    }

    /**
     * Renders the intersected types, sorted, as "{A & B}".
     */
    fun renderDebugInformation(getProperTypeRelatedToStringify: Function1<*, *>): String {
        return this.intersectedTypes
            .sortedWith(TypeComparator(2, getProperTypeRelatedToStringify))
            .joinToString(
                separator = " & ",
                prefix = "{",
                postfix = "}",
                transform = TypeRenderer(6, getProperTypeRelatedToStringify)
            )
    }
}

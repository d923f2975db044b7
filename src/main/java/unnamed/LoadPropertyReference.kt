/*
 * A reflective function reference to MemberLoader.loadProperty. The name, owner and JVM signature
 * describe the target, and invoking it simply calls loadProperty on the given loader. The
 * companion holds one shared instance.
 */
package unnamed

class LoadPropertyReference(arity: Int) :
    FunctionReferenceBase(arity),
    Function2<MemberLoader, PropertyProto, Any?> {
    override val name: String get() = "loadProperty"

    override val owner: DeclarationContainer get() = ReflectionAccess.factory.classOf(MemberLoader::class.java)

    override val signature: String get() = "loadProperty(Lorg/jetbrains/kotlin/metadata/ProtoBuf\$Property;)Lorg/jetbrains/kotlin/descriptors/PropertyDescriptor;"

    override fun invoke(
        p0: MemberLoader,
        p1: PropertyProto,
    ): Any? = p0.loadProperty(p1)

    companion object {
        @JvmField
        val instance = LoadPropertyReference(2)
    }
}

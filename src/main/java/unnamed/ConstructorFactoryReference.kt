/*
 * Wraps a java.lang.reflect.Constructor in a ReflectConstructor, reporting itself as the
 * one-argument ReflectConstructor constructor; INSTANCE is a shared instance of arity 1.
 */
package unnamed

import java.lang.reflect.Constructor

class ConstructorFactoryReference(arity: Int) : FunctionReferenceBase(arity), (Constructor<*>) -> ReflectConstructor {

    override fun getName(): String = "<init>"

    override fun getOwner(): rs3 = kb6.a.b(ReflectConstructor::class.java)

    override fun getSignature(): String = "<init>(Ljava/lang/reflect/Constructor;)V"

    override fun invoke(p0: Constructor<*>): ReflectConstructor {
        return ReflectConstructor(p0)
    }

    companion object {
        @JvmField
        val INSTANCE = ConstructorFactoryReference(1)
    }
}

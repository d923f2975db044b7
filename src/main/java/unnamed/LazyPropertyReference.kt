/*
 * A property reference whose getter comes from a lazily built accessor. Each constructor builds
 * two lazies with the same mode but keeps only the first. invoke, getLazyMethod and accessor all
 * read that stored lazy's value as GetterImpl, so the accessor is built on first use.
 */
package unnamed

open class LazyPropertyReference : PropertyReference, PropertyBase {

    @JvmField
    val lazyDelegate: Any

    constructor(container: DeclarationContainer, name: String, signature: String) :
        super(container, name, signature, CallableReference.NO_RECEIVER) {
        val mode = InitializationMode.PUBLICATION
        lazyDelegate = LazyKt.lazy(mode, AccessorInitializer(this, 0))
        LazyKt.lazy(mode, AccessorInitializer(this, 1))
    }

    constructor(container: DeclarationContainer, descriptor: PropertyDescriptor) : super(container, descriptor) {
        val mode = InitializationMode.PUBLICATION
        lazyDelegate = LazyKt.lazy(mode, AccessorInitializer(this, 0))
        LazyKt.lazy(mode, AccessorInitializer(this, 1))
    }

    override fun getLazyMethod(): PropertyGetter = (lazyDelegate as LazyValue<*>).value as GetterImpl

    override fun invoke(p1: Any?, p2: Any?): Any? =
        ((lazyDelegate as LazyValue<*>).value as GetterImpl).call(p1, p2)

    override fun accessor(): AccessorImpl = (lazyDelegate as LazyValue<*>).value as GetterImpl
}

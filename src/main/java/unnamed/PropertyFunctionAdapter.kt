package unnamed

/**
 * Two-argument callable view of a property reference. invoke forces the property's lazy delegate
 * and forwards both arguments to it, and the getter and setter both return that same reference.
 */
class PropertyFunctionAdapter(val property: LazyPropertyReference) : PropertyReferenceBase(), TwoArgInvokable {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return ((property.lazyDelegate as Lazy<*>).value as PropertyFunctionAdapter).call(p1, p2)
    }

    override fun getGetter(): ReflectProperty {
        return property
    }

    override fun getSetter(): ReflectPropertyImpl {
        return property
    }
}

package unnamed

/** Setter of a mutable property reference; invoking it calls the property's lazily resolved setter. */
class PropertyReferenceInvoker(
    @JvmField val property: MutablePropertyRef
) : PropertySetterBase(), MutablePropertySetter {

    /**
     * The setter is fetched through setterLazy on every call and gets the receiver and value. Its
     * result is dropped and Unit is returned.
     */
    override fun invoke(receiver: Any?, value: Any?): Any? {
        ((property.setterLazy as LazyValue).getValue() as PropertyReferenceInvoker).call(receiver, value)
        return Unit
    }

    override fun propertyImpl(): PropertyRefBase {
        return property
    }

    override fun mutableProperty(): PropertyDescriptorRef {
        return property
    }
}

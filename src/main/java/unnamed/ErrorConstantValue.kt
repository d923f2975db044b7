/*
 * Represents a failed constant: reading value always throws, while createValue builds an
 * ErrorFactory error carrying message.
 */
package unnamed

class ErrorConstantValue(val message: String) : ConstantValue<Unit>(Unit) {
    override val value: Unit
        get() = throw UnsupportedOperationException()

    override fun createValue(module: ModuleDescriptor): ConstantValue2 = ErrorFactory.create(ErrorType.ERROR_CONSTANT_VALUE, message)

    override fun toString(): String = message
}

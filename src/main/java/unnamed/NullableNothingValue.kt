/*
 * A constant whose type is the built-in Nothing type made nullable, taken from the given module's
 * built-ins.
 */
package unnamed

class NullableNothingValue(value: Any?) : ConstantValue<Any?>(value) {
    override fun getNullableNothingType(module: ModuleDescriptor): TypeReference {
        val type = module.getBuiltIns().getNothingType().makeNullable(true)
        if (type == null) {
            NullReporter.report(49)
            throw NullPointerException()
        }
        return type
    }
}

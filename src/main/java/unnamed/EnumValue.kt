/*
 * Constant value for an enum entry, held as a class id and entry name pair. getType looks the
 * class up across the module's dependencies and returns its default type when it is an enum class;
 * otherwise it returns an enum error type naming both parts. toString prints the short class name,
 * a dot and the entry name.
 */
package unnamed

import kotlin.Pair

/**
 * Represents a constant from enum.
 */
class EnumValue(val enumClassId: ClassId, val enumEntryName: Name) : ConstantValue<Pair<ClassId, Name>>(
    enumClassId to enumEntryName
) {
    override fun getType(module: ModuleDescriptor): KotlinType {
        val enumClassDescriptor = ModuleLookup.findClassAcrossModuleDependencies(module, enumClassId)

        val positionIdsList: SimpleType? =
            if (enumClassDescriptor != null && DescriptorChecks.isKindOf(enumClassDescriptor, ClassKind.ENUM_CLASS)) {
                enumClassDescriptor.defaultType
            } else {
                null
            }

        return positionIdsList ?: ErrorTypes.createErrorType(
            ErrorTypeKind.ERROR_ENUM_TYPE,
            enumClassId.toString(),
            enumEntryName.name
        )
    }

    override fun toString(): String = "${enumClassId.shortClassName}.$enumEntryName"
}

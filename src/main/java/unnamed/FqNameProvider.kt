/*
 * Builds a built-ins package name for a primitive type: index 0 gives its array type name, any
 * other index its plain type name.
 */
package unnamed

internal class FqNameProvider(
    private val owner: PrimitiveType,
    private val index: Int
) : Lambda<FqName>(0), Function0<FqName> {
    override fun invoke(): FqName = when (index) {
        0 -> oa7.BUILT_INS_PACKAGE_FQ_NAME.child(owner.arrayTypeName)
        else -> oa7.BUILT_INS_PACKAGE_FQ_NAME.child(owner.typeName)
    }
}

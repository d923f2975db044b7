/*
 * Integral constant whose type is always the module's built-in INT primitive.
 */
package unnamed

public class IntTypeResolver(value: Int) : IntegralConstant(value) {

    override fun getIntType(module: DescriptorModule): ResolvedType {
        return module.builtIns.primitiveType(PrimitiveKind.INT)
    }
}

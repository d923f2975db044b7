/*
 * JVM type named after its primitive plus "Array", e.g. Int gives IntArray.
 */
package unnamed

class PrimitiveArrayType(primitive: PrimitiveType2) : JvmType(primitive) {
    private val arrayName: String = primitive.getName() + "Array"

    override fun getName(): String {
        return arrayName
    }
}

/*
 * Writes a Byte by passing it straight to the encoder's byte method, and reads one back through
 * the decoder's byte method.
 */
package unnamed

object ByteSerializer : Serializer<Byte> {
    override val descriptor: TypeDescriptor
        get() = DESCRIPTOR

    override fun serialize(encoder: ValueEncoder, value: Byte) {
        encoder.encodeByte(value)
    }

    override fun deserialize(decoder: ValueDecoder): Byte {
        return decoder.decodeByte()
    }

    val DESCRIPTOR = PrimitiveType2("kotlin.Byte", PrimitiveTypeKind.BYTE)
}

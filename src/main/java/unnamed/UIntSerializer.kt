/*
 * Serializes UInt as an inline Int by reinterpreting the bits. Values above Int.MAX_VALUE are
 * therefore written as negatives (4294967295u becomes -1) and read back unchanged through
 * toUInt().
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object UIntSerializer : KSerializer<UInt> {
    override val descriptor: SerialDescriptor =
        ModifierExtensions.inlinePrimitiveDescriptor(Int.serializer(), "kotlin.UInt")

    override fun deserialize(decoder: Decoder): UInt {
        return decoder.decodeInline(descriptor).decodeInt().toUInt()
    }

    override fun serialize(encoder: Encoder, value: UInt) {
        encoder.encodeInline(descriptor).encodeInt(value.toInt())
    }
}

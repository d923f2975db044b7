/*
 * Converts a WrappedMap to and from a map keyed by strings. It requires a JSON decoder or encoder
 * and uses the same map serializer in both directions. Reading wraps the decoded map, and writing
 * passes the value straight to that serializer.
 */
package unnamed

object WrappedMapSerializer : Serializer<WrappedMap> {
  override val descriptor: PrimitiveType2 = WrappedMapDescriptor.descriptor

  override fun deserialize(decoder: ck1): WrappedMap {
    ProtoAndComposeUtils.requireJsonDecoder(decoder)
    SerializerFactory.ensureInitialized(StringTypeToken.instance)
    val map = SerializerFactory.mapSerializer(StringValueSerializer.instance, ElementSerializer.instance).deserialize(decoder) as Map<*, *>
    return WrappedMap(map)
  }

  override fun serialize(
    encoder: x62,
    value: WrappedMap,
  ) {
    ProtoAndComposeUtils.requireJsonEncoder(encoder)
    SerializerFactory.ensureInitialized(StringTypeToken.instance)
    SerializerFactory.mapSerializer(StringValueSerializer.instance, ElementSerializer.instance).serialize(encoder, value)
  }
}

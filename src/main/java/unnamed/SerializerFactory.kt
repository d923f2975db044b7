/*
 * Top-level helpers that build list, map and nullable serializers. nullableSerializer returns the
 * serializer itself when its descriptor is already nullable, so it is never wrapped twice.
 * ensureInitialized touches StringSerializer.
 */
@file:JvmName("SerializerFactory")

package unnamed

public fun String.Companion.ensureInitialized() {
    StringSerializer
}

public fun listSerializer(elementSerializer: Serializer): ArrayListSerializer {
    return ArrayListSerializer(elementSerializer)
}

public fun mapSerializer(
    keySerializer: Serializer,
    valueSerializer: Serializer
): LinkedHashMapSerializer {
    return LinkedHashMapSerializer(keySerializer, valueSerializer)
}

public fun Serializer.nullableSerializer(): Serializer {
    return if (descriptor.isNullable) this else NullableSerializer(this)
}

/*
 * Builds one shared TokenRepository during class initialization and assigns it five maps, each
 * from MapFactory.emptyMap(). The maps hold contextual factories, polymorphic serializers, named
 * serializers, and the default serializer and deserializer providers. Nothing is put into any of
 * them here.
 */
package unnamed

abstract class SerializersModules {

    companion object {

        @JvmField
        val serializersModule: TokenRepository

        init {
            val class2ContextualFactory = MapFactory.emptyMap()
            val polyBase2Serializers = MapFactory.emptyMap()
            val polyBase2DefaultSerializerProvider = MapFactory.emptyMap()
            val polyBase2NamedSerializers = MapFactory.emptyMap()
            val polyBase2DefaultDeserializerProvider = MapFactory.emptyMap()
            serializersModule = TokenRepository(0).apply {
                this.class2ContextualFactory = class2ContextualFactory
                this.polyBase2Serializers = polyBase2Serializers
                this.polyBase2DefaultSerializerProvider = polyBase2DefaultSerializerProvider
                this.polyBase2NamedSerializers = polyBase2NamedSerializers
                this.polyBase2DefaultDeserializerProvider = polyBase2DefaultDeserializerProvider
            }
        }
    }
}

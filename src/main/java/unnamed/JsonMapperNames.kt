package unnamed

import com.squareup.moshi.JsonAdapter
import java.lang.reflect.Method
import java.lang.reflect.Type

// Moshi's builder as the JSON-mapper binding builds it: the adapter objects' @ToJson/@FromJson
// methods are bound here, and the mapper is made by Moshi from the same adapters and factories.
typealias CustomJsonAdapter = Any
typealias ToJsonAnnotation = com.squareup.moshi.ToJson
typealias FromJsonAnnotation = com.squareup.moshi.FromJson
typealias JsonOutput = com.squareup.moshi.JsonWriter
typealias JsonInput = com.squareup.moshi.JsonReader
typealias JsonConverter<T> = JsonAdapter<T>

/** The factories of a mapper being built, in order: lastOffset is where the next one goes. */
class JsonMapperBuilder(@Suppress("UNUSED_PARAMETER") kind: Int) {
    @JvmField
    val factories = ArrayList<Any>()

    @JvmField
    var lastOffset = 0
}

/** A mapper over the builder's factories; each adapter-methods factory is added as its adapter object. */
fun JsonMapper(builder: JsonMapperBuilder): Moshi {
    val moshi = com.squareup.moshi.Moshi.Builder()
    for (factory in builder.factories) {
        if (factory is AdapterMethodsJsonFactory) {
            moshi.add(factory.adapter)
        } else {
            moshi.add(factory as JsonAdapter.Factory)
        }
    }
    return moshi.build()
}

/** One @ToJson or @FromJson method of an adapter object, with the type and qualifiers it handles. */
open class AdapterMethodBinding(
    @JvmField val type: Type,
    @JvmField val annotations: Set<Annotation>,
    @JvmField val adapter: Any,
    @JvmField val method: Method,
)

/** A method that reads or writes through the reader or writer it is given, with delegate adapters. */
class DelegatingAdapterMethod(
    type: Type,
    annotations: Set<Annotation>,
    adapter: Any,
    method: Method,
    @JvmField val parameterCount: Int,
    @JvmField val adaptersOffset: Int,
    @JvmField val nullable: Boolean,
    @JvmField val kind: Int,
) : AdapterMethodBinding(type, annotations, adapter, method)

/** A method that converts a value to or from another type that Moshi reads or writes. */
class ConvertingAdapterMethod(
    type: Type,
    annotations: Set<Annotation>,
    adapter: Any,
    method: Method,
    @JvmField val parameterCount: Int,
    @JvmField val nullable: Boolean,
    @JvmField val parameterTypes: Array<Type>,
    @JvmField val returnType: Type,
    @JvmField val qualifierAnnotations: Set<Annotation>,
    @JvmField val methodAnnotations: Set<Annotation>,
    @JvmField val kind: Int,
) : AdapterMethodBinding(type, annotations, adapter, method)

/** The bound methods of one adapter object. */
class AdapterMethodsJsonFactory(
    @JvmField val toJsonMethods: List<AdapterMethodBinding>,
    @JvmField val fromJsonMethods: List<AdapterMethodBinding>,
) {
    val adapter: Any
        get() = (toJsonMethods + fromJsonMethods).first().adapter

    companion object {
        /** The method in methods for type with exactly these qualifiers, if any. */
        @JvmStatic
        fun findMethod(methods: List<AdapterMethodBinding>, type: Type, annotations: Set<Annotation>): AdapterMethodBinding? =
            methods.firstOrNull { Types.equals(it.type, type) && it.annotations == annotations }
    }
}

object SetFactory {
    @JvmStatic
    fun of(size: Int, elements: Array<Any?>): Set<Any?> = LinkedHashSet<Any?>(size).apply { addAll(elements) }
}

/** A set of one element, iterated once. */
class SingletonSet(@JvmField val element: Any?) {
    fun singleIterator() = SingleItemIterator(element)
}

class SingleItemIterator(private val element: Any?) {
    @JvmField
    var done = false

    fun next(): Any? {
        done = true
        return element
    }
}

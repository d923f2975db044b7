package unnamed

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.Optional
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter

// Retrofit's converter API under the names ConverterFactory uses: the built-in body converters it
// copies (kind 0), the app's empty-body converter (kind 1) and the Optional unwrapping (other kinds).

typealias BaseConverterFactory = Converter.Factory
typealias BodyConverter = Converter<ResponseBody, *>
typealias RequestConverter = Converter<*, RequestBody>

/** The raw error body as the API methods declare it. */
typealias ErrorInfo = ResponseBody

/** Marks a streamed body, which is handed on unbuffered. */
typealias NullableMarker = retrofit2.http.Streaming

/** Retrofit's type helpers (Converter.Factory's statics). */
object TypeUtils : Converter.Factory() {
    fun getRawClass(type: Type): Class<*> = getRawType(type)

    fun getTypeArgument(index: Int, type: ParameterizedType): Type = getParameterUpperBound(index, type)

    fun hasAnnotationOfType(annotations: Array<out Annotation>, annotationClass: Class<out Annotation>): Boolean =
        annotations.any { annotationClass.isInstance(it) }

    /** Kotlin's Unit, which a body-less reply converts to. */
    fun isWrapperType(type: Type): Boolean = type == Unit::class.java
}

object PassThroughConverter {
    val instance: Converter<RequestBody, RequestBody> = Converter { it }
}

object ErrorBodyConverter {
    val instance: Converter<ResponseBody, ResponseBody> = Converter { it }
}

/** Reads the whole body before the call returns. */
object BufferedBodyConverter {
    val instance: Converter<ResponseBody, ResponseBody> = Converter { body ->
        body.use { ResponseBody.create(it.contentType(), it.bytes()) }
    }
}

/** A Void reply: the body is closed and nothing is read. */
object SourceFiles {
    val instance: Converter<ResponseBody, Void?> = Converter { body ->
        body.close()
        null
    }
}

/** A Unit reply: the body is closed. */
object NullableConverter {
    val instance: Converter<ResponseBody, Unit> = Converter { body ->
        body.close()
        Unit
    }
}

/** The next converter, except that an empty body reads as null. */
@Suppress("UNUSED_PARAMETER")
fun ConverterWrapper(kind: Int, delegate: BodyConverter): Converter<ResponseBody, Any?> = Converter { body ->
    if (body.contentLength() == 0L) null else delegate.convert(body)
}

class OptionalBodyConverter(private val delegate: Converter<ResponseBody, *>) : Converter<ResponseBody, Optional<Any>> {
    override fun convert(value: ResponseBody): Optional<Any> = Optional.ofNullable(delegate.convert(value))
}

/*
 * Chooses Retrofit body converters by an integer kind. Kind 0 handles known raw types directly:
 * RequestBody requests pass through unchanged, and ErrorInfo, Void and wrapper responses get fixed
 * converters. Kind 1 wraps the next converter in the chain. Any other kind unwraps Optional
 * responses by delegating on the type argument.
 */
package unnamed

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.Optional
import okhttp3.RequestBody
import retrofit2.Retrofit

class ConverterFactory(val kind: Int) : BaseConverterFactory() {
    override fun requestBodyConverter(
        type: Type, annotations: Array<out Annotation>, methodAnnotations: Array<out Annotation>, retrofit: Retrofit
    ): RequestConverter? =
        when (kind) {
            // Returning null lets Retrofit try the next factory for this type.
            0 -> if (RequestBody::class.java.isAssignableFrom(TypeUtils.getRawClass(type))) PassThroughConverter.instance else null
            else -> super.requestBodyConverter(type, annotations, methodAnnotations, retrofit)
        }

    override fun responseBodyConverter(
        type: Type, annotations: Array<out Annotation>, retrofit: Retrofit
    ): BodyConverter? =
        when (kind) {
            0 -> when {
                type === ErrorInfo::class.java -> when {
                    // For ErrorInfo, the nullable marker annotation chooses between the two
                    // converters.
                    TypeUtils.hasAnnotationOfType(annotations, NullableMarker::class.java) -> ErrorBodyConverter.instance
                    else -> BufferedBodyConverter.instance
                }

                type === Void::class.java -> SourceFiles.instance

                TypeUtils.isWrapperType(type) -> NullableConverter.instance

                else -> null
            }

            1 -> {
                // Passing this as the skip point makes Retrofit search only the factories after
                // this one.
                val delegate: BodyConverter = retrofit.nextResponseBodyConverter<Any?>(this, type, annotations)
                ConverterWrapper(29, delegate)
            }

            else ->
                if (TypeUtils.getRawClass(type) == Optional::class.java) {
                    // A null skip point searches the factories from the start, using the
                    // Optional's first type argument.
                    retrofit.nextResponseBodyConverter<Any?>(
                        null, TypeUtils.getTypeArgument(0, type as ParameterizedType), annotations
                    ).let {
                        OptionalBodyConverter(it)
                    }
                } else {
                    null
                }
        }
}

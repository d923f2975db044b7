/*
 * Holds the options of one image load as read-only properties and gives requests value semantics.
 * equals compares all 28 properties in declaration order. hashCode folds them, in the same order,
 * into a polynomial with base 31, in which dispatchers adds only a constant. newBuilder starts an
 * ImageRequestBuilder from an existing request.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap

import java.util.Arrays

class ImageRequest2(
    val context: Context,
    val data: Any,
    val target: ImageTarget?,
    val listener: RequestListener?,
    val memoryCacheKey: String?,
    val bitmapConfig: Bitmap.Config,
    val colorSpace: ColorSpaceType,
    val dispatchers: DispatcherProvider,
    val keyer: RequestKeyer,
    val transformations: TransformationList,
    val sizeResolver: SizeSpec,
    val allowConversionToBitmap: Boolean,
    val allowHardware: Boolean,
    val allowRgb565: Boolean,
    val premultipliedAlpha: Boolean,
    val memoryCachePolicy: CacheMode,
    val diskCachePolicy: CacheMode,
    val networkCachePolicy: CacheMode,
    val placeholder: TaskDispatcher,
    val error: TaskDispatcher,
    val fallback: TaskDispatcher,
    val diskCacheKeyOverride: TaskDispatcher,
    val parameters: RequestParameters,
    val lifecycle: RequestLifecycle,
    val scale: ScaleMode,
    val headers: HeaderSet,
    val tags: TagSet,
    val extras: ExtraSet
) {
    /**
     * Identity returns true at once. Otherwise the other value must be an ImageRequest2 that
     * matches on all 28 properties through their own equals, and checking stops at the first
     * difference.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is ImageRequest2) {
            if (context != other.context) return false
            if (data != other.data) return false
            if (target != other.target) return false
            if (listener != other.listener) return false
            if (memoryCacheKey != other.memoryCacheKey) return false
            if (bitmapConfig != other.bitmapConfig) return false
            if (colorSpace != other.colorSpace) return false
            if (dispatchers != other.dispatchers) return false
            if (keyer != other.keyer) return false
            if (transformations != other.transformations) return false
            if (sizeResolver != other.sizeResolver) return false
            if (allowConversionToBitmap != other.allowConversionToBitmap) return false
            if (allowHardware != other.allowHardware) return false
            if (allowRgb565 != other.allowRgb565) return false
            if (premultipliedAlpha != other.premultipliedAlpha) return false
            if (memoryCachePolicy != other.memoryCachePolicy) return false
            if (diskCachePolicy != other.diskCachePolicy) return false
            if (networkCachePolicy != other.networkCachePolicy) return false
            if (placeholder != other.placeholder) return false
            if (error != other.error) return false
            if (fallback != other.fallback) return false
            if (diskCacheKeyOverride != other.diskCacheKeyOverride) return false
            if (parameters != other.parameters) return false
            if (lifecycle != other.lifecycle) return false
            if (scale != other.scale) return false
            if (headers != other.headers) return false
            if (tags != other.tags) return false
            if (extras != other.extras) return false

            return true
        }

        // Any value that is not an ImageRequest2, null included, is unequal.
        return false
    }

    /**
     * Each step adds a property's hash and multiplies by 31, so the order of properties matters.
     * The nullable target, listener and memoryCacheKey add 0 when null. Overflow wraps around in
     * 32-bit Int arithmetic.
     */
    override fun hashCode(): Int {
        var result = context.hashCode() * 31
        result = (data.hashCode() + result) * 31
        // Multiplying by 961 (31 squared) is the same as one more step that adds 0, so an empty
        // slot sits between target and listener. 29791 (31 cubed) below leaves two such slots.
        result = (result + (target?.hashCode() ?: 0)) * 961
        result = (result + (listener?.hashCode() ?: 0)) * 31
        result = (result + (memoryCacheKey?.hashCode() ?: 0)) * 31
        result = (bitmapConfig.hashCode() + result) * 961
        // dispatchers adds only the constant 1 below, so requests that differ only in dispatchers
        // hash alike, although equals tells them apart.
        result = (colorSpace.hashCode() + result) * 29791
        // dispatchers contributes the constant 1
        result = ((keyer.hashCode() + (1 + result) * 31) * 31 + Arrays.hashCode(transformations.items)) * 31
        // The four Boolean flags go in through HashUtils.mix with multiplier 31, nested so that
        // allowConversionToBitmap enters first and premultipliedAlpha last.
        result = HashUtils.mix(
            HashUtils.mix(
                HashUtils.mix(
                    HashUtils.mix((sizeResolver.value.hashCode() + result) * 31, 31, allowConversionToBitmap),
                    31, allowHardware
                ),
                31, allowRgb565
            ),
            31, premultipliedAlpha
        )
        result = (memoryCachePolicy.hashCode() + result) * 31
        result = (diskCachePolicy.hashCode() + result) * 31
        result = (networkCachePolicy.hashCode() + result) * 31
        result = (placeholder.hashCode() + result) * 31
        result = (error.hashCode() + result) * 31
        result = (fallback.hashCode() + result) * 31
        result = (diskCacheKeyOverride.hashCode() + result) * 31
        result = (parameters.hashCode() + result) * 31
        result = (lifecycle.hashCode() + result) * 31
        result = (scale.hashCode() + result) * 31
        // -1807454463 is 31 to the eighth power wrapped to 32 bits. After headers.entries the hash
        // therefore advances eight steps, seven of them adding 0, before tags is added.
        result = (headers.entries.hashCode() + result) * -1807454463
        result = (tags.hashCode() + result) * 31
        // extras is added with no final multiply, which ends the polynomial.
        return extras.hashCode() + result
    }

    companion object {

        /**
         * Passes the request and its context to ImageRequestBuilder.
         */
        @JvmStatic
        fun newBuilder(request: ImageRequest2): ImageRequestBuilder {
            val context = request.context

            return ImageRequestBuilder(request, context)
        }
    }
}

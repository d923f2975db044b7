/*
 * Configures an Android ImageDecoder once the image header has been read. It stores the decoder in
 * target and works out a target size from the request options. When that size differs from the
 * image's own size, it may set a scaled size and records in state whether the image is
 * downsampled. It then picks the allocator, memory policy, color space and alpha premultiplication
 * from the same options, and clears the post processor.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.ImageDecoder

class ImageDecoderHeaderListener(
    val target: DecoderHolder,
    val request: PlatformImageDecoder,
    val state: SampledFlag
) : ImageDecoder.OnHeaderDecodedListener {

    override fun onHeaderDecoded(decoder: ImageDecoder, info: ImageDecoder.ImageInfo, source: ImageDecoder.Source) {
        target.decoder = decoder


        // Compute the target size.
        val intrinsicWidth = info.size.width
        val intrinsicHeight = info.size.height
        // PixelSize.ORIGINAL keeps the intrinsic size, so the resize branch below is skipped. Any
        // other size has each side converted to pixels using the scale option.
        val originalSize = request.options.size
        val targetWidth = if (originalSize == PixelSize.ORIGINAL) intrinsicWidth else SizeHelpers.toPx(originalSize.width, request.options.scale)
        val targetHeight = if (originalSize == PixelSize.ORIGINAL) intrinsicHeight else SizeHelpers.toPx(originalSize.height, request.options.scale)
        if (intrinsicWidth > 0 && intrinsicHeight > 0 &&
            (intrinsicWidth != targetWidth || intrinsicHeight != targetHeight)
        ) {
            val multiplier =
                DecodeMath.computeSizeMultiplier(intrinsicWidth, intrinsicHeight, targetWidth, targetHeight, request.options.scale)
            val isSampled = multiplier < 1.0

            state.isSampled = isSampled
            // Downsampling is applied whenever it occurs, but a multiplier of 1.0 or more is
            // applied only when inexact sizes are not allowed. Both sides use the same multiplier,
            // so with 0.25 a 4000x3000 image decodes at 1000x750.
            if (isSampled || !request.options.allowInexactSize) {
                // Slightly scale the image up or down to match the target size.


                val updatedWidth = MathHelpers.roundToInt(intrinsicWidth * multiplier)
                val updatedHeight = MathHelpers.roundToInt(multiplier * intrinsicHeight)
                decoder.setTargetSize(updatedWidth, updatedHeight)
            }
        }

        // Specify the output pixel format of the `Bitmap`.
        decoder.setAllocator(
            if (request.options.config == Bitmap.Config.HARDWARE) {
                ImageDecoder.ALLOCATOR_HARDWARE
            } else {
                ImageDecoder.ALLOCATOR_SOFTWARE
            }
        )

        // Enable or disable extended memory for larger images.


        val useSoftwareAllocator = !request.options.allowRgb565
        // allowRgb565 false keeps the default memory policy; true selects the low-RAM policy.
        decoder.setMemorySizePolicy(
            if (useSoftwareAllocator) {
                ImageDecoder.MEMORY_POLICY_DEFAULT
            } else {
                ImageDecoder.MEMORY_POLICY_LOW_RAM
            }
        )
        // Configure color space.
        request.options.colorSpace?.let {
            decoder.setTargetColorSpace(it)
        }
        decoder.setUnpremultipliedRequired(!request.options.premultipliedAlpha)
        if (request.options.parameters.entries["coil#animated_transformation"] != null) {
            throw ClassCastException()
        }
        decoder.setPostProcessor(null)
    }
}

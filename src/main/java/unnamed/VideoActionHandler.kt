/*
 * Acts as a one-argument function whose behaviour depends on variant. Variants 0, 1 and 2 cast the
 * item to Uri, start the VideoPlayerIntents intent and return Unit. Any other variant casts the
 * item to VideoResolution and returns its label string.
 */
package unnamed

import ai.brarazo.mobile.R

import android.content.Context
import android.net.Uri

class VideoActionHandler(val context: Context, val variant: Int) : (Any?) -> Any {
    override fun invoke(item: Any?): Any {
        when (variant) {
            0 -> {
                // A non-Uri item fails this cast with ClassCastException before any activity
                // starts.
                val videoUri = item as Uri
                context.startActivity(VideoPlayerIntents.create(context, videoUri))
                return Unit
            }
            1 -> {
                val videoUri = item as Uri
                context.startActivity(VideoPlayerIntents.create(context, videoUri))
                return Unit
            }
            2 -> {
                val videoUri = item as Uri
                context.startActivity(VideoPlayerIntents.create(context, videoUri))
                return Unit
            }
            else -> {
                // Maps an upscale resolution to its label; the first resolution cannot be upscaled to.
                val resolution = item as VideoResolution
                val ordinal = resolution.ordinal
                // Ordinal 0 throws IllegalStateException, 1 gives the 1080p string, 2 gives the 4K
                // string, and any higher ordinal throws f85.
                if (ordinal == 0) {
                    throw IllegalStateException("unsupported upscale resolution")
                }
                return when (ordinal) {
                    1 -> context.getString(R.string.res_1080p)
                    2 -> context.getString(R.string.res_4k)
                    else -> throw f85(0)
                }
            }
        }
    }
}

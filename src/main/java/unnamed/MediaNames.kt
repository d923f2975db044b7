package unnamed

// Small models of the create flow and the memories.

/** What the media picker offers. */
enum class MediaType {
    All,
    Image,
    Video,
}

/** A memory's video type, as the memory mapper names it. */
typealias MediaType2 = VideoType

/** A number of credits: a cost or a balance. */
data class CreditsCost(val amount: Int) {
    /** The amount under the name the Java state builder reads. */
    @JvmField
    val value: Int = amount
}

// Media helpers under the names their callers use.

fun checkNotMainThread() = XmpMotionPhotoParser.assertNotMainThread()

fun XmpMotionPhotoParser.Companion.checkNotMainThread() = assertNotMainThread()

fun deleteUriContent(contentResolver: android.content.ContentResolver, uri: android.net.Uri) =
    MediaUtils.deleteProviderUri(contentResolver, uri)

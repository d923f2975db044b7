package unnamed

import android.content.ContentResolver
import android.net.Uri

// Media helpers under the names their callers use.

fun checkNotMainThread() = XmpMotionPhotoParser.assertNotMainThread()

fun XmpMotionPhotoParser.Companion.checkNotMainThread() = assertNotMainThread()

fun deleteUriContent(contentResolver: ContentResolver, uri: Uri) = MediaUtils.deleteProviderUri(contentResolver, uri)

package unnamed

import android.content.Context
import android.net.Uri
import android.os.Build

fun LibraryComposables.Companion.isAndroidQOrLater(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

/** Copies a picked image into the app's cache and hands back the uri to use (see resolveImageUri). */
open class CopyImageToAppCacheUseCaseImpl(private val context: Context) {
    suspend operator fun invoke(uri: Uri): Result<Uri> = resolveImageUri(context, uri)
}

typealias CopyImageToAppCacheUseCase = CopyImageToAppCacheUseCaseImpl

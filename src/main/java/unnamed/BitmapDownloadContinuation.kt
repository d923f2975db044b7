package unnamed

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

suspend fun downloadBitmap(downloader: BitmapDownloader, url: String): Bitmap? {
    return try {
        val imageLoader = obtainImageLoader(downloader.context)
        val builder = RequestBuilder(downloader.context)
        builder.data = url
        val imageRequest = builder.build()
        // A loader of another type throws ClassCastException here, which the catch turns into a
        // null result.
        val loader = imageLoader as ImageLoaderImpl
        // Executes the request on the immediate main dispatcher.
        val result = runInContext(MainDispatcherHolder.dispatcher.immediate) {
            loader.executeMain(imageRequest)
        }
        // Anything but a successful bitmap result ends up in the catch block below.
        val drawable: Drawable = (result as ImageSuccessResult).drawable
        (drawable as BitmapDrawable).bitmap
    } catch (e: Exception) {
        // Every failure is logged with its URL and reported as null instead of being thrown.
        AppLogger.tree.errorWithThrowable(e, "Error occurred while downloading image: $url")
        null
    }
}
